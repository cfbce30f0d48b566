/*
 * Gives each screen one DefaultFeedback, which does the work behind every FeedbackView method and
 * follows the activity's lifecycle. It also provides a lazily built ActivityInjector that
 * subclasses obtain through getActivityComponent to inject their dependencies.
 */
package tv.lanlelia.fitness.ui.base;

import android.app.Activity;
import android.view.View;

import com.dalsaria.lifecycle.Releasable;
import com.dalsaria.lifecycle.feedback.DefaultFeedback;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.di.activity.ActivityComponentImpl;
import tv.lanlelia.fitness.di.activity.ActivityInjector;
import tv.lanlelia.fitness.di.activity.WeakContextHolder;

/**
 * Base of every screen: it is the FeedbackView its presenters talk to (toasts, progress, and the
 * releasables let go in onDestroy) and it owns the screen's component, built on first use from
 * the application's component.
 */
public class BaseActivity extends Activity implements FeedbackView {

    private final DefaultFeedback feedback = new DefaultFeedback(this);

    private ActivityInjector activityComponent;

    public ActivityInjector getActivityComponent() {
        // Built on the first call and kept, so every caller in this activity gets the same
        // component; MeiApplication.instance.component must already exist.
        if (activityComponent == null) {
            activityComponent = ActivityComponentImpl.builder()
                    .setComponent(MeiApplication.instance.component)
                    .setModule(new WeakContextHolder(this))
                    .build();
        }
        return activityComponent;
    }

    /**
     * Called right after setContentView: builds the screen's component.
     */
    protected void setupComponent() {
        // The result is discarded; the call only forces the component to be built now rather than
        // on first use.
        getActivityComponent();
    }

    /**
     * Shows the content once its data is there.
     */
    protected void showContent() {
        // android.R.id.content is the window's content frame, so this reveals everything set by
        // setContentView at once; it has an effect only if that frame was hidden before.
        findViewById(android.R.id.content).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Feedback resumes after the platform's onResume and pauses before its onPause, so it is
        // active only while the activity is resumed.
        feedback.resume();
    }

    @Override
    protected void onPause() {
        feedback.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releasables are let go before super.onDestroy, while the activity is still valid.
        feedback.release();
        super.onDestroy();
    }

    @Override
    public FeedbackView addReleasable(Releasable releasable) {
        feedback.addReleasable(releasable);
        // Returns this, so calls can be chained.
        return this;
    }

    @Override
    public void showToast(String msg) {
        feedback.showToast(msg);
    }

    @Override
    public void showProgress(String msg) {
        feedback.showProgress(msg);
    }

    @Override
    public void showProgressRes(int resId) {
        feedback.showProgressRes(resId);
    }

    @Override
    public void dismissProgress() {
        feedback.dismissProgress();
    }
}
