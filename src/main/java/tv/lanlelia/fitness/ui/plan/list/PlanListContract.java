/*
 * Pairs the plan list presenter with its view; the view adds only showPlans, which receives the
 * loaded plans wrapped as PlanItem.
 */
package tv.lanlelia.fitness.ui.plan.list;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.util.List;

import tv.lanlelia.fitness.ui.plan.list.model.PlanItem;

public interface PlanListContract {

    interface Presenter extends SharedReleasable {
    }

    interface View extends FeedbackView {

        void showPlans(List<PlanItem> items);
    }

}
