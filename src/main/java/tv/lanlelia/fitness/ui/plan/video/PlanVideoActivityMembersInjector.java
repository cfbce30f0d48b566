package tv.lanlelia.fitness.ui.plan.video;

import a.a_2;

/**
 * Sets the presenter field on an activity that already exists. PlanVideoActivity.onCreate needs it
 * set before presenter.attachTo.
 */
public final class PlanVideoActivityMembersInjector implements a_2<PlanVideoActivity> {
    private final javax.a.a_2<PlanVideoPresenter> presenterProvider;

    public PlanVideoActivityMembersInjector(javax.a.a_2<PlanVideoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(PlanVideoActivity instance) {
        // A null instance fails with a descriptive message before the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.a();
    }

    public static a_2<PlanVideoActivity> create(javax.a.a_2<PlanVideoPresenter> presenterProvider) {

        return new PlanVideoActivityMembersInjector(presenterProvider);
    }
}
