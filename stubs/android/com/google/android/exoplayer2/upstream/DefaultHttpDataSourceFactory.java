package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.8's DefaultHttpDataSourceFactory (see DataSource).
 */
public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    /**
     * Both arguments are ignored, unlike ExoPlayer.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    }
}
