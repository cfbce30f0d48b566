/*
 * Dagger members injector that writes the repository field of an already constructed
 * PlanSchedulePresenter from a provider. A factory such as PlanScheduleFactory applies it after
 * the constructor has run, so the field is still unset while the constructor executes.
 */
package tv.lanlelia.fitness.ui.plan.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanScheduleApi;

public final class PlanScheduleMembersInjector implements MembersInjector<PlanSchedulePresenter> {
    private final Provider<PlanScheduleApi> repositoryProvider;

    public PlanScheduleMembersInjector(Provider<PlanScheduleApi> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(PlanSchedulePresenter instance) {
        // A null instance is rejected up front with a message, instead of failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // repositoryProvider is asked again on every call, and nothing is cached here.
        instance.repository = repositoryProvider.get();
    }

    public static MembersInjector<PlanSchedulePresenter> create(Provider<PlanScheduleApi> repositoryProvider) {

        return new PlanScheduleMembersInjector(repositoryProvider);
    }
}
