/*
 * Pairs the main screen's view and presenter. The presenter side adds nothing to SharedReleasable.
 * The view side extends FeedbackView with the four callbacks MainPresenter makes after loading the
 * user, the update info, the module list and download progress.
 */
package tv.lanlelia.fitness.ui.main;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;

public interface MainContract {

    interface Presenter extends SharedReleasable {
    }

    interface View extends FeedbackView {
        void onUserLoaded(User user);

        void onUpdateAvailable(AppUpdate appUpdate);

        void onMainLoaded(Main main);

        void onDownloadProgress(int progress);
    }

}
