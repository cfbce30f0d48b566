/*
 * Base for user feedback (toasts and progress) that holds its Context only weakly, so this object
 * does not keep a finished screen alive. Each show call first checks isContextAlive, which fails
 * once the context is collected, the Activity is finishing or destroyed, or release has run.
 * resume and pause are passed on to registered lifecycle children. release is passed on to those
 * children and to added Releasables, and then the context and both lists are dropped.
 */
package com.dalsaria.lifecycle.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.dalsaria.lifecycle.LifecycleAware;
import com.dalsaria.lifecycle.Releasable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract  class AbstractFeedback implements LifecycleAware, FeedbackView {

    protected WeakReference<Context> contextRef;
    /**
     * Created lazily by addReleasable; null means none has been added.
     */
    private List<Releasable> releasables;
    private List<LifecycleAware> lifecycleListeners;

    public AbstractFeedback(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void release() {

        // Children are released before the context is cleared, and the lists are nulled
        // afterwards. A second release call therefore finds nothing to do, and later show calls do
        // nothing.
        if (this.lifecycleListeners != null) {
            for (LifecycleAware lifecycleAware : this.lifecycleListeners) {
                lifecycleAware.release();
            }
        }

        if (this.releasables != null) {
            for (Releasable releasable : this.releasables) {
                releasable.release();
            }
        }

        if (contextRef != null) {
            if (contextRef.get() != null) {
                contextRef.clear();
            }
            contextRef = null;
        }
        releasables = null;
        lifecycleListeners = null;
    }


    /**
     * 验证此Activity是否正在结束或已销毁
     *
     * @param activity 目标Activity
     * @return true: 正在结束或已销毁
     * false: 存活
     */
    protected boolean isActivityFinishing(Activity activity) {
        // isDestroyed only exists from API 17, so older devices rely on isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? (activity.isFinishing() || activity.isDestroyed()) : activity.isFinishing();
    }

    @Override
    public void resume() {
        if (this.lifecycleListeners != null) {
            for (LifecycleAware lifecycleAware : this.lifecycleListeners) {
                lifecycleAware.resume();
            }
        }
    }

    @Override
    public void pause() {
        if (this.lifecycleListeners != null) {
            for (LifecycleAware lifecycleAware : this.lifecycleListeners) {
                lifecycleAware.pause();
            }
        }
    }

    @Override
    public FeedbackView addReleasable(Releasable releasable) {
        if (releasables == null) {
            releasables = new ArrayList<>();
            releasables.add(releasable);
        } else {
            // Duplicates by equals are skipped so each Releasable is released once; returns this
            // so calls can be chained.
            if (!releasables.contains(releasable)) {
                releasables.add(releasable);
            }
        }
        return this;
    }


    @Override
    public void showProgressRes(int resId) {
        if (this.isContextAlive()) {
            Context context = contextRef.get();
            // Resolves the string through the live context and hands it to the subclass's
            // showProgress.
            showProgress(context.getString(resId));
        }
    }


    /**
     * 判断 context 是否正常 销毁状态
     *
     * @return true 代表此context正常，可以安全使用，
     */
    protected boolean isContextAlive() {
        boolean isAlive = false;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                if (context instanceof Activity) {
                    isAlive = !isActivityFinishing((Activity) context);
                } else {
                    isAlive = true;
                }
            }
        }
        return isAlive;
    }

}
