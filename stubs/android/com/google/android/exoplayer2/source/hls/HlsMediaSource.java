package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2.8's HlsMediaSource: an HLS playlist at a Uri, which MediaPlayer plays
 * itself.
 */
public final class HlsMediaSource implements MediaSource {
    private final Uri uri;

    /**
     * Keeps only manifestUri; ExoPlayer fetches the playlist through dataSourceFactory.
     */
    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory,
            Handler eventHandler, MediaSourceEventListener eventListener) {
        this.uri = manifestUri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
