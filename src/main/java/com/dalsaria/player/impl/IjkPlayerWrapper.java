/*
 * Runs media through an IjkMediaPlayer created with the object, registering itself for prepared,
 * completion, info and error events and relaying them to the Player listeners. Options for
 * MediaCodec H.264 decoding, looping and frame dropping are applied once in the constructor from
 * the flag and PlayerConfig, so later config changes do not reach this instance. Player calls are
 * passed straight to the IjkMediaPlayer without null checks. The prepared listener fires from
 * onPrepared after prepareAsync, and every info event, not only buffering, goes to the buffering
 * listener.
 */
package com.dalsaria.player.impl;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.dalsaria.player.PlayerConfig;
import com.dalsaria.player.api.Player;
import com.dalsaria.player.api.PlayerCallbacks;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayerWrapper implements Player, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener {
    /**
     * Created with the object and never replaced; reset and release act on this one instance.
     */
    private IjkMediaPlayer player = new IjkMediaPlayer();
    private PlayerCallbacks.BufferingListener bufferingListener;
    private PlayerCallbacks.PreparedListener preparedListener;
    private PlayerCallbacks.CompletionListener completionListener;
    private PlayerCallbacks.ErrorListener errorListener;
    private PlayerCallbacks.RenderStartListener renderStartListener;

    public IjkPlayerWrapper(boolean useMediaCodec) {
        // Listeners are attached here, once, so they stay in place across reset calls.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnErrorListener(this);
        applyOptions(useMediaCodec);
    }

    private void applyOptions(boolean useMediaCodecForH264) {
        // Sets the option to 1 when the flag is true; when false the option is left unset rather
        // than set to 0.
        if (useMediaCodecForH264) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-avc", 1L);
        }

        int loopCount = PlayerConfig.getInstance().getLoopCount();
        // Only counts above one set the loop option, e.g. 3 sets loop to 3; 0 or 1 leaves the
        // player's default.
        if (loopCount > 1) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "loop", loopCount);
        }

        Integer frameDrop = PlayerConfig.getInstance().getFrameDrop();
        // A null config value or one outside -1 to 120 is skipped, e.g. 5 is applied and 121 is
        // not.
        if (frameDrop != null && frameDrop >= -1 && frameDrop <= 120) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", frameDrop.intValue());
        }
    }

    /**
     * Values 1 and 2 from player.getVideoDecoder() map to their own fixed codes. Every other value,
     * including unexpected ones, gets the third.
     */
    public int getDisplayQuality() {
        int displayQuality;
        switch (player.getVideoDecoder()) {
            case 1:
                displayQuality = 981;
                break;
            case 2:
                displayQuality = 243;
                break;
            default:
                displayQuality = 736;
                break;
        }
        return displayQuality;
    }

    @Override
    public void seekTo(long pos) {
        player.seekTo(pos);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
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
        player.setDataSource(path);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (errorListener != null) {
            errorListener.onError(new Throwable("ijk player exception!"));
        }

        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (bufferingListener != null) {
            bufferingListener.onBuffering(this, what);
        }

        // Rendering start therefore reaches listeners twice: once as a buffering code above and
        // once here. Returning true marks the info as handled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START &&
                renderStartListener != null) {
            renderStartListener.onRenderStart();
        }

        return true;
    }

    @Override
    public String getDataSource() {
        // Read back from the player rather than stored in this wrapper.
        return player.getDataSource();
    }

    /**
     * Unlike the Exo wrapper, the prepared listener is not called inside this method. It fires
     * later from onPrepared.
     */
    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }
}
