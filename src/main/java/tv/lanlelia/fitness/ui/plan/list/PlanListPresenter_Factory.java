package tv.lanlelia.fitness.ui.plan.list;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Builds PlanListPresenter from the view provider and runs the members injector on it before
 * handing it out.
 */
public final class PlanListPresenter_Factory implements b_2<PlanListPresenter> {
    private final a_2<PlanListPresenter> membersInjector;

    private final javax.a.a_2<FeedbackView> viewProvider;

    public PlanListPresenter_Factory(
            a_2<PlanListPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PlanListPresenter a() {
        // Construction and injection happen together here. A presenter created with plain new
        // would keep a null repository.
        return c_2.a(membersInjector, new PlanListPresenter(viewProvider.a()));
    }

    public static b_2<PlanListPresenter> create(
            a_2<PlanListPresenter> membersInjector, javax.a.a_2<FeedbackView> viewProvider) {
        return new PlanListPresenter_Factory(membersInjector, viewProvider);
    }
}
