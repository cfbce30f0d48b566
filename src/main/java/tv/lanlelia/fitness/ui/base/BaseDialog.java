/*
 * Uses the same feedback and component setup as BaseActivity, with two differences. The
 * DefaultFeedback is built from the context passed in, while the component's module holds the
 * dialog, and release happens in onStop instead of onDestroy.
 */
package tv.lanlelia.fitness.ui.base;

import android.content.Context;

import com.dalsaria.lifecycle.Releasable;
import com.dalsaria.lifecycle.feedback.DefaultFeedback;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.di.activity.ActivityComponentImpl;
import tv.lanlelia.fitness.di.activity.ActivityInjector;
import tv.lanlelia.fitness.di.activity.WeakContextHolder;

/**
 * Base of the app's dialogs: the FeedbackView of its own presenter, with its own component, so
 * the presenter is handed the dialog and not the activity under it. Its releasables are let go
 * when the dialog is dismissed.
 */
public class BaseDialog extends tv.lanlelia.fitness.control.view.dialog.BaseDialog implements FeedbackView {

    private final DefaultFeedback feedback;

    private ActivityInjector activityComponent;

    public BaseDialog(Context context) {
        super(context);
        // Built from the context argument rather than from the dialog, after the parent
        // constructor has run.
        feedback = new DefaultFeedback(context);
    }

    public ActivityInjector getActivityComponent() {
        // Built lazily from the application component, so MeiApplication.instance.component must
        // be set before the first call; later calls return the same instance.
        if (activityComponent == null) {
            activityComponent = ActivityComponentImpl.builder()
                    .setComponent(MeiApplication.instance.component)
                    .setModule(new WeakContextHolder(this))
                    .build();
        }
        return activityComponent;
    }

    @Override
    protected void onStop() {
        // Releasables go before super.onStop; a dialog that is shown again keeps this same
        // feedback object.
        feedback.release();
        super.onStop();
    }

    @Override
    public FeedbackView addReleasable(Releasable releasable) {
        feedback.addReleasable(releasable);
        // Returns the dialog itself, for chaining.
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
