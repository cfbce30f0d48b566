/*
 * Exposes ViewGroup's protected detach and attach methods as public ones.
 * BaseVideoView.setFullscreen casts its parent to this type and calls detach first, then attach.
 */
package com.dalsaria.video;

import android.view.View;
import android.view.ViewGroup;

/**
 * A layout that lets a child video view move itself to the top of its children and back without
 * leaving the window, so that its surface, and the playback drawn into it, go on. ViewGroup has
 * both methods; a host makes them public.
 */
public interface FullscreenHost {
    /**
     * An index of -1 appends the child as the last one.
     */
    void attachViewToParent(View child, int index, ViewGroup.LayoutParams params);

    void detachViewFromParent(int index);
}
