/*
 * Dagger factory for the schedule presenter: each get() call builds a fresh presenter rather than
 * returning a shared one, and field injection runs before the caller receives it. The two
 * providers are held for the factory's lifetime and are asked again on every call.
 */
package tv.lanlelia.fitness.ui.plan.schedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Builds a new PlanSchedulePresenter on each call. The constructor gets a FeedbackView from
 * viewProvider, and the instance is then passed with membersInjector to MembersInjectors.injectMembers.
 */
public final class PlanScheduleFactory implements Factory<PlanSchedulePresenter> {
    private final MembersInjector<PlanSchedulePresenter> membersInjector;

    private final Provider<FeedbackView> viewProvider;

    public PlanScheduleFactory(MembersInjector<PlanSchedulePresenter> membersInjector, Provider<FeedbackView> viewProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null argument is
        // stored and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PlanSchedulePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PlanSchedulePresenter(viewProvider.get()));
    }

    /**
     * Each call returns a new factory around the given injector and provider.
     */
    public static Factory<PlanSchedulePresenter> create(MembersInjector<PlanSchedulePresenter> membersInjector, Provider<FeedbackView> viewProvider) {

        return new PlanScheduleFactory(membersInjector, viewProvider);
    }
}
