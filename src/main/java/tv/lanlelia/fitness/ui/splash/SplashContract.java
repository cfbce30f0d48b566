/*
 * Names the splash view, which adds showCover to FeedbackView, and a presenter with no methods of
 * its own.
 */
package tv.lanlelia.fitness.ui.splash;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

public interface SplashContract {

    interface View extends FeedbackView {
        void showCover(String cover);
    }

    interface Presenter extends SharedReleasable {
    }
}
