package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 2.8's MediaSource. getUri is the stand-in's own: the address that the
 * stand-in SimpleExoPlayer hands to MediaPlayer.
 */
public interface MediaSource {
    Uri getUri();
}
