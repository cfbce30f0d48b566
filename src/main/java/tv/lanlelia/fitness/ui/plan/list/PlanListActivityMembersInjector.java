/*
 * Assigns a PlanListActivity's presenter field from a Provider. create builds the injector, and
 * injectMembers performs the assignment, asking the provider once per call.
 */
package tv.lanlelia.fitness.ui.plan.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanListActivityMembersInjector implements MembersInjector<PlanListActivity> {
    private final Provider<PlanListPresenter> presenterProvider;

    public PlanListActivityMembersInjector(Provider<PlanListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlanListActivity> create(Provider<PlanListPresenter> presenterProvider) {
        return new PlanListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlanListActivity instance) {
        // A null target is rejected with an explicit message before the provider is asked for a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
