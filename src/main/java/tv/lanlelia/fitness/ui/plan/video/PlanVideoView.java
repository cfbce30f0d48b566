/*
 * Contract between the plan video presenter and its screen.
 */
package tv.lanlelia.fitness.ui.plan.video;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.util.List;

import tv.lanlelia.fitness.ui.plan.video.vm.PlanVideoMenuItem;

public interface PlanVideoView {
    /**
     * Presenter side of the contract: the activity passes its plan id as videoId to both calls,
     * and SharedReleasable adds the release behaviour.
     */
    interface PlanVideoViewCallback extends SharedReleasable {

        void loadPlanVideos(long videoId);

        void saveProgress(long videoId);
    }

    /**
     * In PlanVideoActivity, showActions starts the tick timer and showCourse does nothing.
     */
    interface PlanVideoPresenterView extends FeedbackView {
        void showActions(List<PlanVideoMenuItem> actions);

        void showCourse(String courseName, Long courseId);
    }
}
