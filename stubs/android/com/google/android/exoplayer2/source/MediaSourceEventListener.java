package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.8's MediaSourceEventListener. The stand-in sources report no loading
 * events.
 */
public interface MediaSourceEventListener {
}
