/*
 * A Dagger MembersInjector that holds a Provider of PlanDetailPresenter and, in injectMembers,
 * writes a presenter from it into the activity's presenter field. create is a static factory
 * equivalent to the constructor.
 */
package tv.lanlelia.fitness.ui.plan.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the package-private presenter field of PlanDetailActivity from the provider.
 */
public final class PlanDetailActivityMembersInjector implements MembersInjector<PlanDetailActivity> {
    /**
     * Kept for the injector's whole lifetime, so every injection asks the same provider.
     */
    private final Provider<PlanDetailPresenter> presenterProvider;

    public PlanDetailActivityMembersInjector(Provider<PlanDetailPresenter> presenterProvider) {
        // Asserts run only when enabled, so without them a null provider is accepted here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlanDetailActivity> create(Provider<PlanDetailPresenter> presenterProvider) {
        return new PlanDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlanDetailActivity instance) {
        // A null target fails at once with an explicit message, rather than later at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every call; whether the same presenter comes back depends on the
        // provider.
        instance.presenter = presenterProvider.get();
    }
}
