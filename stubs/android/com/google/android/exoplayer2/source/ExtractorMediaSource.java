package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2.8's ExtractorMediaSource: a progressive file (mp4 and the like) at a
 * Uri.
 */
public final class ExtractorMediaSource implements MediaSource {
    /**
     * Stand-in for the source's load-error listener; nothing is reported to it.
     */
    public interface EventListener {
    }

    private final Uri uri;

    /**
     * Keeps only uri; ExoPlayer loads through these factories and reports to eventListener.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, Handler eventHandler,
            EventListener eventListener) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
