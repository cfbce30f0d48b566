/*
 * Dagger factory that builds a PlanDetailPresenter. get() takes a FeedbackView from its provider
 * and passes it to the package-private constructor. It then runs the members injector to fill the
 * repository fields before returning the instance. Each get() call builds a new presenter.
 */
package tv.lanlelia.fitness.ui.plan.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

public final class PlanDetailPresenter_Factory implements Factory<PlanDetailPresenter> {
    private final MembersInjector<PlanDetailPresenter> membersInjector;
    private final Provider<FeedbackView> viewProvider;

    public PlanDetailPresenter_Factory(MembersInjector<PlanDetailPresenter> membersInjector,
                                       Provider<FeedbackView> viewProvider) {
        // The assert checks only run when the JVM enables assertions; otherwise the arguments are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PlanDetailPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new PlanDetailPresenter(viewProvider.get()));
    }

    public static Factory<PlanDetailPresenter> create(
            MembersInjector<PlanDetailPresenter> membersInjector,
            Provider<FeedbackView> viewProvider) {
        return new PlanDetailPresenter_Factory(membersInjector, viewProvider);
    }
}
