/*
 * Fills the two repository fields of a PlanDetailPresenter from their providers. The factory calls
 * it right after construction, so the presenter's requests reach real repositories. Each
 * injectMembers call asks both providers again.
 */
package tv.lanlelia.fitness.ui.plan.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanApi;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

public final class PlanDetailPresenter_MembersInjector implements MembersInjector<PlanDetailPresenter> {
    private final Provider<PlanApi> planRepositoryProvider;
    private final Provider<UserApi> userRepositoryProvider;

    public PlanDetailPresenter_MembersInjector(
            Provider<PlanApi> planRepositoryProvider,
            Provider<UserApi> userRepositoryProvider) {
        assert planRepositoryProvider != null;
        this.planRepositoryProvider = planRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(PlanDetailPresenter instance) {
        // A null instance is rejected before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private, so this class, in the same package, can assign them
        // directly.
        instance.planRepository = planRepositoryProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    public static MembersInjector<PlanDetailPresenter> create(
            Provider<PlanApi> planRepositoryProvider,
            Provider<UserApi> userRepositoryProvider) {
        return new PlanDetailPresenter_MembersInjector(
                planRepositoryProvider, userRepositoryProvider);
    }
}
