package tv.lanlelia.fitness.ui.plan.list;

import a.a_2;

/**
 * Assigns PlanListActivity.presenter from the provider. The field is package-visible so this class
 * can set it.
 */
public final class PlanListActivityMembersInjector implements a_2<PlanListActivity> {
    private final javax.a.a_2<PlanListPresenter> presenterProvider;

    public PlanListActivityMembersInjector(javax.a.a_2<PlanListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a_2<PlanListActivity> setParent(javax.a.a_2<PlanListPresenter> presenterProvider) {
        return new PlanListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(PlanListActivity instance) {
        // A null target fails loudly instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again.
        instance.presenter = presenterProvider.a();
    }
}
