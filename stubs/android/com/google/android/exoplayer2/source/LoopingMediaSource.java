package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 2.8's LoopingMediaSource. MediaPlayer has no loop count, so the stand-in
 * player loops it without end.
 */
public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;

    /**
     * loopCount is dropped here, unlike ExoPlayer's repeat count.
     */
    public LoopingMediaSource(MediaSource childSource, int loopCount) {
        this.childSource = childSource;
    }

    @Override
    public Uri getUri() {
        return childSource.getUri();
    }
}
