package tv.lanlelia.fitness.ui.plan.schedule;

import a.a_2;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Builds a new PlanSchedulePresenter on each call. The constructor gets a FeedbackView from
 * dataProvider, and the instance is then passed with membersInjector to a.a.c_2.a.
 */
public final class PlanScheduleFactory implements a.a.b_2 {
    private final a_2<PlanSchedulePresenter> membersInjector;

    private final javax.a.a_2<FeedbackView> dataProvider;

    public PlanScheduleFactory(a_2<PlanSchedulePresenter> membersInjector, javax.a.a_2<FeedbackView> dataProvider) {
        // Both arguments are required, but these asserts only check that when assertions are
        // enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object a() {
        return get();
    }

    public PlanSchedulePresenter get() {
        return a.a.c_2.a(membersInjector, new PlanSchedulePresenter(dataProvider.a()));
    }

    public static a.a.b_2<PlanSchedulePresenter> create(a_2<PlanSchedulePresenter> membersInjector, javax.a.a_2<FeedbackView> dataProvider) {

        return new PlanScheduleFactory(membersInjector, dataProvider);
    }
}
