/*
 * Builds a new TrainingPresenter on each get call. It constructs one with the FeedbackView from
 * viewProvider, then runs the members injector on it so the repository field is filled.
 */
package tv.lanlelia.fitness.ui.training;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrainingPresenter_Factory implements Factory<TrainingPresenter> {
    private final MembersInjector<TrainingPresenter> membersInjector;
    private final Provider<FeedbackView> viewProvider;

    /**
     * Null providers are rejected here only when Java assertions are enabled. Otherwise they fail
     * later, on first use.
     */
    public TrainingPresenter_Factory(MembersInjector<TrainingPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<TrainingPresenter> create(MembersInjector<TrainingPresenter> membersInjector, Provider<FeedbackView> viewProvider) {
        return new TrainingPresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public TrainingPresenter get() {
        return newInstance();
    }

    public TrainingPresenter newInstance() {
        // The order matters here. The constructor receives only the view, so the repository is
        // available only after injectMembers has run on the new instance.
        return MembersInjectors.injectMembers(membersInjector, new TrainingPresenter(viewProvider.get()));
    }
}
