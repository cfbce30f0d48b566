package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.8's DataSource. The stand-in player lets MediaPlayer load the media,
 * so a source only names the kind of loading.
 */
public interface DataSource {
    /**
     * ExoPlayer's Factory declares createDataSource(); this one declares nothing.
     */
    interface Factory {
    }
}
