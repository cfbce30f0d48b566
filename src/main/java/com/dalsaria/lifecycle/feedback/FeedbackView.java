/*
 * Operations a screen exposes for showing toasts and progress and for tying Releasables to its
 * lifetime.
 */
package com.dalsaria.lifecycle.feedback;

import com.dalsaria.lifecycle.Releasable;

/**
 * 反馈界面
 */

public interface FeedbackView {
    FeedbackView addReleasable(Releasable releasable);

    void showToast(String msg);

    void showProgress(String msg);

    void showProgressRes(int resId);

    void dismissProgress();
}
