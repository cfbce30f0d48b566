package tv.lanlelia.fitness.ui.plan.schedule;

import a.a_2;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanScheduleApi;

/**
 * Fills the repository field of a presenter that already exists. It never creates the presenter.
 */
public final class PlanScheduleMembersInjector implements a_2<PlanSchedulePresenter> {
    private final javax.a.a_2<PlanScheduleApi> dataProvider;

    public PlanScheduleMembersInjector(javax.a.a_2<PlanScheduleApi> dataProvider) {
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public void a(PlanSchedulePresenter instance) {
        // A null instance fails here with a descriptive message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // dataProvider is asked again on every call, and nothing is cached here.
        instance.repository = dataProvider.a();
    }

    public static a_2<PlanSchedulePresenter> create(javax.a.a_2<PlanScheduleApi> dataProvider) {

        return new PlanScheduleMembersInjector(dataProvider);
    }
}
