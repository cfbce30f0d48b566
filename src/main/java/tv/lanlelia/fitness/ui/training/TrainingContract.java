package tv.lanlelia.fitness.ui.training;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.util.List;

import tv.lanlelia.fitness.ui.training.item.PlanItem;
import tv.lanlelia.fitness.ui.training.item.SeriesItem;

/**
 * Pairs the training screen with its presenter. showProgress, dismissProgress and showToast come
 * from FeedbackView. showPlan and showSeries come from View.
 */
public interface TrainingContract {
    interface View extends FeedbackView {
        /**
         * 显示
         */
        void showSeries(List<SeriesItem> seriesList);
        /**
         * 显示
         */
        void showPlan(PlanItem planItem);
    }

    interface Presenter extends SharedReleasable {
    }
}
