package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer 2.8's DefaultExtractorsFactory (see ExtractorsFactory).
 */
public class DefaultExtractorsFactory implements ExtractorsFactory {
}
