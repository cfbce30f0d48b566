package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.8's TrackSelector. The stand-in player plays the media's default
 * tracks, so a selector carries nothing.
 */
public abstract class TrackSelector {
}
