package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2.8's SimpleExoPlayer, with the members ExoPlayerWrapper calls. A state
 * machine that decodes nothing: android.media.MediaPlayer loads and plays the source, and its
 * events become the states BUFFERING (preparing), READY and ENDED, reported to the listeners on
 * the thread that built the player.
 */
public class SimpleExoPlayer implements Player {
    /**
     * The 2.8 name of video.VideoListener, kept for players that implement it.
     */
    public interface VideoListener extends com.google.android.exoplayer2.video.VideoListener {
    }

    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<com.google.android.exoplayer2.video.VideoListener> videoListeners =
            new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(com.google.android.exoplayer2.video.VideoListener listener) {
        videoListeners.add(listener);
    }

    /**
     * Drops any earlier media and starts loading this one: BUFFERING now, READY once loaded.
     */
    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            for (com.google.android.exoplayer2.video.VideoListener l : videoListeners) {
                // Rotation is always 0 and the pixel ratio always 1 here, whereas ExoPlayer
                // reports the stream's own values.
                l.onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight(), 0, 1f);
            }
            if (playWhenReady) {
                mp.start();
            }
            setPlaybackState(STATE_READY);
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                for (com.google.android.exoplayer2.video.VideoListener l : videoListeners) {
                    l.onRenderedFirstFrame();
                }
            }
            return true;
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlaybackState(STATE_ENDED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail("media player error " + what + "/" + extra);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, mediaSource.getUri());
        } catch (IOException e) {
            // An unreadable source fails at once inside prepare, whereas ExoPlayer reports source
            // errors to listeners later, from its playback thread.
            fail(e.getMessage());
            return;
        }
        mediaPlayer.setLooping(mediaSource instanceof LoopingMediaSource);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        setPlaybackState(STATE_BUFFERING);
        mediaPlayer.prepareAsync();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        setPlaybackState(playbackState);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        // A seek before loading is dropped here; ExoPlayer keeps such a seek and starts from that
        // position once prepared.
        if (isLoaded()) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void clearVideoSurface() {
        setVideoSurface(null);
    }

    /**
     * Drops the media and goes back to IDLE; prepare may be called again.
     */
    public void stop() {
        releaseMediaPlayer();
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        releaseMediaPlayer();
        playbackState = STATE_IDLE;
    }

    /**
     * 0 until the media has loaded.
     */
    public long getCurrentPosition() {
        return isLoaded() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 0 until the media has loaded.
     */
    public long getDuration() {
        // Gives 0 while the duration is unknown, where ExoPlayer returns C.TIME_UNSET.
        return isLoaded() ? mediaPlayer.getDuration() : 0;
    }

    private boolean isLoaded() {
        return playbackState == STATE_READY || playbackState == STATE_ENDED;
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void fail(String message) {
        releaseMediaPlayer();
        playbackState = STATE_IDLE;
        ExoPlaybackException error = new ExoPlaybackException(message);
        for (EventListener l : listeners) {
            l.onPlayerError(error);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
