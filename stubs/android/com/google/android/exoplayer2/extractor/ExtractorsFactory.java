package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer 2.8's ExtractorsFactory. MediaPlayer picks the container itself, so a
 * factory carries nothing.
 */
public interface ExtractorsFactory {
}
