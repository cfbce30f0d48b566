package tv.lanlelia.fitness.ui.plan.schedule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.dalsaria.lifecycle.feedback.FeedbackView;

/**
 * Builds a new PlanSchedulePresenter on each call. The constructor gets a FeedbackView from
 * dataProvider, and the instance is then passed with membersInjector to MembersInjectors.injectMembers.
 */
public final class PlanScheduleFactory implements Factory<PlanSchedulePresenter> {
    private final MembersInjector<PlanSchedulePresenter> membersInjector;

    private final Provider<FeedbackView> dataProvider;

    public PlanScheduleFactory(MembersInjector<PlanSchedulePresenter> membersInjector, Provider<FeedbackView> dataProvider) {
        // Both arguments are required, but these asserts only check that when assertions are
        // enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public PlanSchedulePresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new PlanSchedulePresenter(dataProvider.get()));
    }

    public static Factory<PlanSchedulePresenter> create(MembersInjector<PlanSchedulePresenter> membersInjector, Provider<FeedbackView> dataProvider) {

        return new PlanScheduleFactory(membersInjector, dataProvider);
    }
}
