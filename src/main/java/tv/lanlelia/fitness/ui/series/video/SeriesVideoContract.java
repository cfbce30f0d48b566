/*
 * Names the view and presenter types for the video screen, and neither adds methods beyond
 * FeedbackView and SharedReleasable.
 */
package tv.lanlelia.fitness.ui.series.video;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

public interface SeriesVideoContract {

    interface View extends FeedbackView {
    }

    interface Presenter extends SharedReleasable {
    }
}
