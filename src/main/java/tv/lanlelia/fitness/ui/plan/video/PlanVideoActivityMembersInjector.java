/*
 * Dagger members injector that sets the presenter field of a PlanVideoActivity from a provider. A
 * new presenter is requested for every activity passed in, so two activities do not share one
 * through this injector.
 */
package tv.lanlelia.fitness.ui.plan.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanVideoActivityMembersInjector implements MembersInjector<PlanVideoActivity> {
    private final Provider<PlanVideoPresenter> presenterProvider;

    public PlanVideoActivityMembersInjector(Provider<PlanVideoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PlanVideoActivity instance) {
        // Null is rejected with a message before the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<PlanVideoActivity> create(Provider<PlanVideoPresenter> presenterProvider) {

        return new PlanVideoActivityMembersInjector(presenterProvider);
    }
}
