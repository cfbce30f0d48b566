/*
 * Keeps ActivityStack in step with activity lifecycles: each BaseActivity is pushed when created
 * and removed when destroyed, and other activity types are ignored. MeiApplication registers the
 * single instance, and getCurrentActivityName reads the top of the stack.
 */
package tv.lanlelia.fitness.application.configuration.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import tv.lanlelia.fitness.application.configuration.stack.ActivityStack;
import tv.lanlelia.fitness.ui.base.BaseActivity;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The holder class is initialized on the first call, so the JVM creates the instance lazily
     * and exactly once.
     */
    public static LifecycleTracker getInstance() {
        return LifecycleTrackerHolder.instance;
    }

    private LifecycleTracker() {
    }

    /**
     * Returns the class name of the most recently created BaseActivity still on the stack, which
     * need not be the one in front. It returns null if the stack is empty or that activity has
     * been collected.
     */
    public String getCurrentActivityName() {
        BaseActivity activity = ActivityStack.getInstance().peek();
        return activity == null ? null : activity.getClass().getName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof BaseActivity) {
            ActivityStack.getInstance().push((BaseActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseActivity) {
            ActivityStack.getInstance().remove((BaseActivity) activity);
        }
    }

    private static class LifecycleTrackerHolder {
        private static LifecycleTracker instance = new LifecycleTracker();
    }
}
