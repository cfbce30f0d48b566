/*
 * Sets a PlanScheduleActivity's package-private presenter field from a Provider. injectMembers
 * asks the provider for a value on each call and rejects a null target with a
 * NullPointerException.
 */
package tv.lanlelia.fitness.ui.plan.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanScheduleActivityMembersInjector implements MembersInjector<PlanScheduleActivity> {
    private final Provider<PlanSchedulePresenter> presenterProvider;

    public PlanScheduleActivityMembersInjector(Provider<PlanSchedulePresenter> presenterProvider) {
        // The assert takes effect only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlanScheduleActivity> create(Provider<PlanSchedulePresenter> presenterProvider) {
        return new PlanScheduleActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlanScheduleActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
