package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.8's DefaultDataSourceFactory (see DataSource).
 */
public class DefaultDataSourceFactory implements DataSource.Factory {
    /**
     * Ignores all three arguments, unlike ExoPlayer.
     */
    public DefaultDataSourceFactory(Context context, TransferListener listener,
            DataSource.Factory baseDataSourceFactory) {
    }
}
