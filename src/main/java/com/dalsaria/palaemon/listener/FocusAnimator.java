/*
 * A static helper that scales a view with a ViewPropertyAnimator.
 */
package com.dalsaria.palaemon.listener;

import android.view.View;

/**
 * Scales focused views.
 */
public final class FocusAnimator {
    private static final int DURATION = 200;

    private FocusAnimator() {
    }

    /**
     * Scales the view about its centre from one ratio to the other over DURATION ms.
     */
    public static void animateScale(View view, float from, float to) {
        // Cancelling first stops a running scale from continuing. Setting the start values next
        // makes the animation begin at from even if the view was mid-animation.
        view.animate().cancel();
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to).setDuration(DURATION).start();
    }
}
