/*
 * Builds a PlanListPresenter. get constructs it with the view from viewProvider, runs the members
 * injector on it to fill its repository field, and returns that same instance.
 */
package tv.lanlelia.fitness.ui.plan.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

public final class PlanListPresenter_Factory implements Factory<PlanListPresenter> {
    private final MembersInjector<PlanListPresenter> membersInjector;

    private final Provider<FeedbackView> viewProvider;

    public PlanListPresenter_Factory(
            MembersInjector<PlanListPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null argument
        // fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PlanListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PlanListPresenter(viewProvider.get()));
    }

    public static Factory<PlanListPresenter> create(
            MembersInjector<PlanListPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
        return new PlanListPresenter_Factory(membersInjector, viewProvider);
    }
}
