package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.8's DefaultTrackSelector (see TrackSelector).
 */
public class DefaultTrackSelector extends TrackSelector {
}
