/*
 * Fills the package-private repository field of a PlanListPresenter from a Provider of
 * PlanListApi; PlanListPresenter_Factory applies it right after constructing each presenter.
 */
package tv.lanlelia.fitness.ui.plan.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanListApi;

public final class PlanListPresenter_MembersInjector implements MembersInjector<PlanListPresenter> {
    private final Provider<PlanListApi> repositoryProvider;

    public PlanListPresenter_MembersInjector(Provider<PlanListApi> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PlanListPresenter> create(Provider<PlanListApi> repositoryProvider) {
        return new PlanListPresenter_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(PlanListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so whether presenters share one
        // PlanListApi depends on how that provider is bound.
        instance.repository = repositoryProvider.get();
    }
}
