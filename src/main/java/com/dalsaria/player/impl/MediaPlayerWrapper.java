/*
 * Runs media through an android.media.MediaPlayer behind the Player interface. Each setDataSource
 * releases any previous MediaPlayer and builds a new one with listeners and looping, so it has to
 * come before every other call; until then the player field is null. Once prepared, the wrapper
 * notifies the prepared listener and starts playback itself. Seeks are bracketed by buffering
 * start and end codes, while info events only report rendering start.
 */
package com.dalsaria.player.impl;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.dalsaria.player.PlayerConfig;
import com.dalsaria.player.api.Player;
import com.dalsaria.player.api.PlayerCallbacks;

import java.io.IOException;

public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, Player {
    /**
     * Null until the first setDataSource and replaced on each later one.
     */
    private MediaPlayer mediaPlayer;
    private PlayerCallbacks.BufferingListener bufferingListener;
    private PlayerCallbacks.PreparedListener preparedListener;
    private PlayerCallbacks.CompletionListener completionListener;
    private PlayerCallbacks.ErrorListener errorListener;
    private PlayerCallbacks.RenderStartListener renderStartListener;
    /**
     * Kept here because MediaPlayer has no getter for its source.
     */
    private String dataSource;

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnInfoListener(this);

        // Any count above one loops without end, e.g. 3 keeps looping past the third play.
        int loopCount = PlayerConfig.getInstance().getLoopCount();
        if (loopCount > 1) {
            mediaPlayer.setLooping(true);
        }
    }

    @Override
    public void seekTo(long pos) {
        // Narrowed to int because MediaPlayer takes int milliseconds.
        mediaPlayer.seekTo((int) pos);

        // Buffering start is sent right after the seek request; onSeekComplete sends the matching
        // end.
        if (bufferingListener != null) {
            bufferingListener.onBuffering(this, MediaPlayer.MEDIA_INFO_BUFFERING_START);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // An invalid surface is ignored and the previous one stays attached; a null surface throws
        // here.
        if (surface.isValid()) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setCompletionListener(PlayerCallbacks.CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void setErrorListener(PlayerCallbacks.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setPreparedListener(PlayerCallbacks.PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void setRenderStartListener(PlayerCallbacks.RenderStartListener renderStartListener) {
        this.renderStartListener = renderStartListener;
    }

    @Override
    public void setBufferingListener(PlayerCallbacks.BufferingListener bufferingListener) {
        this.bufferingListener = bufferingListener;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;

        // The old instance is released and replaced rather than reset, so listeners and looping
        // are set up afresh for each source.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        initPlayer();
        mediaPlayer.setDataSource(path);
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (errorListener != null) {
            errorListener.onError(new Throwable("media player exception!"));
        }

        // Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion and
        // the completion listener fires as well.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only rendering start is handled here; buffering is reported around seeks instead.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && renderStartListener != null) {
            renderStartListener.onRenderStart();
        }

        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The listener runs before playback begins, and playback then starts without any outside
        // start call.
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }

        mediaPlayer.start();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (bufferingListener != null) {
            bufferingListener.onBuffering(this, MediaPlayer.MEDIA_INFO_BUFFERING_END);
        }
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }
}
