package tv.lanlelia.fitness.ui.plan.schedule;

import a.a_2;

/**
 * Assigns PlanScheduleActivity.presenter from the provider. The field is package-visible so this
 * class can set it.
 */
public final class PlanScheduleActivityMembersInjector implements a_2<PlanScheduleActivity> {
    private final javax.a.a_2<PlanSchedulePresenter> presenterProvider;

    public PlanScheduleActivityMembersInjector(javax.a.a_2<PlanSchedulePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a_2<PlanScheduleActivity> create(javax.a.a_2<PlanSchedulePresenter> presenterProvider) {
        return new PlanScheduleActivityMembersInjector(presenterProvider);
    }

    @Override
    public void a(PlanScheduleActivity instance) {
        // A null target fails loudly instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.a();
    }
}
