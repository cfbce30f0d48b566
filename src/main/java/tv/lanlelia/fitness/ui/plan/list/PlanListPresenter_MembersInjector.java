package tv.lanlelia.fitness.ui.plan.list;

import a.a_2;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanListApi;

/**
 * Assigns the package-visible repository field of PlanListPresenter from the provider.
 */
public final class PlanListPresenter_MembersInjector implements a_2<PlanListPresenter> {
    private final javax.a.a_2<PlanListApi> repositoryProvider;

    public PlanListPresenter_MembersInjector(javax.a.a_2<PlanListApi> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static a_2<PlanListPresenter> setParent(javax.a.a_2<PlanListApi> repositoryProvider) {
        return new PlanListPresenter_MembersInjector(repositoryProvider);
    }

    @Override
    public void a(PlanListPresenter instance) {
        // A null target fails loudly instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again.
        instance.repository = repositoryProvider.a();
    }
}
