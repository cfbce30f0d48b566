/*
 * Pairs the plan detail screen with its presenter: the view receives the loaded plan, the current
 * user and the join result code, on top of FeedbackView's progress and toast calls.
 */
package tv.lanlelia.fitness.ui.plan.detail;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;

public interface PlanDetailContract {
    interface View extends FeedbackView {

        void showUser(User user);

        void showPlanDetail(PlanDetail planDetail);

        void handleAction(int action);
    }

    interface Presenter extends SharedReleasable {
    }
}
