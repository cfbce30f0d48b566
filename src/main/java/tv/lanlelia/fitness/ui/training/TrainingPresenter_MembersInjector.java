/*
 * Sets the repository field of a TrainingPresenter from a Provider of TrainingApi, after the
 * presenter has been constructed.
 */
package tv.lanlelia.fitness.ui.training;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.lanlelia.fitness.provider.logic.repository.api.TrainingApi;

public final class TrainingPresenter_MembersInjector implements MembersInjector<TrainingPresenter> {
    private final Provider<TrainingApi> repositoryProvider;

    public TrainingPresenter_MembersInjector(Provider<TrainingApi> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TrainingPresenter> create(Provider<TrainingApi> repositoryProvider) {
        return new TrainingPresenter_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TrainingPresenter instance) {
        // A null target is rejected with NullPointerException. Otherwise a fresh get from the
        // provider is assigned, so whether presenters share one TrainingApi depends on that
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = repositoryProvider.get();
        }
    }
}
