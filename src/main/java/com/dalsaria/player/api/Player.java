/*
 * Defines the playback contract the wrappers implement: a data source is set, prepared
 * asynchronously, then started, paused, seeked, stopped, reset or released. Events come back
 * through the PlayerCallbacks listeners, each set by a plain setter that replaces any earlier
 * listener.
 */
package com.dalsaria.player.api;

import android.view.Surface;

import java.io.IOException;

public interface Player {
    /**
     * Positions are longs here, but the MediaPlayer wrapper narrows them to int before seeking.
     */
    void seekTo(long pos);

    void setCompletionListener(PlayerCallbacks.CompletionListener completionListener);

    void setPreparedListener(PlayerCallbacks.PreparedListener preparedListener);

    void setBufferingListener(PlayerCallbacks.BufferingListener bufferingListener);

    void setDataSource(String path) throws IOException;

    String getDataSource();

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    void setSurface(Surface surface);

    void setErrorListener(PlayerCallbacks.ErrorListener errorListener);

    void setRenderStartListener(PlayerCallbacks.RenderStartListener renderStartListener);

    int getVideoWidth();

    int getVideoHeight();

    /**
     * The Exo wrapper returns 0 from this and from getDuration once its player is released.
     */
    long getCurrentPosition();

    long getDuration();
}
