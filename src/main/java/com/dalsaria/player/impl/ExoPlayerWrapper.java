/*
 * Runs media through a SimpleExoPlayer behind the Player interface. prepareAsync builds a media
 * source from the stored path, choosing it by the content type inferred from the URI, wraps it for
 * looping when the configured loop count exceeds one, then prepares the player and starts playback
 * at once. Player state changes become buffering start and end codes or completion callbacks,
 * video size events are cached for the size getters, and errors pass straight through. reset swaps
 * in a fresh player, while release sets it to null, after which calls on the player are skipped
 * and position and duration read 0.
 */
package com.dalsaria.player.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.dalsaria.player.PlayerConfig;
import com.dalsaria.player.api.Player;
import com.dalsaria.player.api.PlayerCallbacks;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Adapts the player built in the constructor to Player. This object is registered on that
 * instance, so its listener overrides receive player events and relay them to the Player listeners.
 */
public final class ExoPlayerWrapper
        extends com.google.android.exoplayer2.Player.DefaultEventListener
        implements Player, SimpleExoPlayer.VideoListener {
    private static final String TAG = ExoPlayerWrapper.class.getSimpleName();
    /**
     * Replaced by reset and set to null by release; the methods that use it check for null first.
     */
    private SimpleExoPlayer player;
    private PlayerCallbacks.BufferingListener bufferingListener;
    private PlayerCallbacks.PreparedListener preparedListener;
    private PlayerCallbacks.CompletionListener completionListener;
    private PlayerCallbacks.ErrorListener errorListener;
    private PlayerCallbacks.RenderStartListener renderStartListener;
    private Context appContext;
    private String dataSource;
    /**
     * Set only when a buffering start was sent to a listener, so a later ready state sends
     * buffering end once and only after a matching start.
     */
    private boolean buffering;
    /**
     * Width and height stay 0 until the first size event and are not cleared by reset.
     */
    private int videoWidth;
    private int videoHeight;

    public ExoPlayerWrapper(Context context) {
        // Held because reset and prepareAsync need a context after construction.
        appContext = context.getApplicationContext();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        // One registration for player events and one for video events. Both are needed, and reset()
        // repeats the same pair.
        player.addListener(this);
        player.addVideoListener(this);
    }

    @Override
    public void onRenderedFirstFrame() {
        if (renderStartListener != null) {
            renderStartListener.onRenderStart();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
        // Only width and height are kept; rotation and pixel aspect ratio are dropped.
        videoWidth = width;
        videoHeight = height;
    }

    @Override
    public void seekTo(long pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            // Any previous surface is cleared before the new one is attached.
            player.clearVideoSurface();
            player.setVideoSurface(surface);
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
    public void onPlayerError(ExoPlaybackException error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    @Override
    public void setDataSource(String path) {
        // Only stores the path; nothing is parsed or loaded until prepareAsync.
        dataSource = path;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Player states are translated into MediaPlayer buffering codes, the same codes the
        // MediaPlayer wrapper sends around seeks.
        switch (playbackState) {
            case SimpleExoPlayer.STATE_BUFFERING:
                if (bufferingListener != null) {
                    bufferingListener.onBuffering(this, MediaPlayer.MEDIA_INFO_BUFFERING_START);
                    // Inside the listener check, so with no listener no buffering end is ever
                    // pending.
                    buffering = true;
                }

                break;
            case SimpleExoPlayer.STATE_READY:
                // Example: BUFFERING then READY gives one START and one END; a second READY
                // without new buffering gives nothing.
                if (buffering && bufferingListener != null) {
                    bufferingListener.onBuffering(this, MediaPlayer.MEDIA_INFO_BUFFERING_END);
                    buffering = false;
                }

                break;
            case SimpleExoPlayer.STATE_ENDED:
                if (completionListener != null) {
                    completionListener.onCompletion(this);
                }

                break;
            // Idle and any other states are ignored.
            default:
                break;
        }
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        // A fresh bandwidth meter and data-source factories are built on each call; the HTTP
        // factory is given to the default factory as its base for network URIs.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        String userAgent = Util.getUserAgent(appContext, "ExoPlayerDemo");
        DefaultHttpDataSourceFactory manifestDataSourceFactory =
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(appContext,
                bandwidthMeter, manifestDataSourceFactory);
        Uri contentUri = Uri.parse(dataSource);
        MediaSource mediaSource;
        // The type is inferred from the URI; only types 2 (HLS) and 3 (extractor) get a source,
        // and every other value throws IllegalStateException before the player is touched, so the
        // prepared listener is not called.
        int type = Util.inferContentType(contentUri);
        switch (type) {
            case 0:
                //not support
                throw new IllegalStateException("Unsupported type: " + type);
            case 1:
                //not support
                throw new IllegalStateException("Unsupported type: " + type);
            case 2:
                mediaSource = new HlsMediaSource(contentUri, mediaDataSourceFactory, null, null);
                break;
            case 3:
                mediaSource = new ExtractorMediaSource(contentUri,
                        mediaDataSourceFactory, new DefaultExtractorsFactory(), null, null);
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }

        // A loop count of 0 or 1 plays once; 3 wraps the source so it plays three times.
        int loopCount = PlayerConfig.getInstance().getLoopCount();
        if (loopCount > 1) {
            mediaSource = new LoopingMediaSource(mediaSource, loopCount);
        }

        // After release the source is still built but not prepared, and the prepared listener
        // below still fires.
        if (player != null) {
            player.prepare(mediaSource);
            // Playback begins as soon as the player is ready, without a separate start call.
            player.setPlayWhenReady(true);
        }

        // Fires synchronously right after prepare is requested, not when the player has actually
        // reached the ready state.
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }


    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void reset() {
        // Also runs after release: a null player just skips teardown and a new one is built
        // anyway.
        if (player != null) {
            player.release();
            player.removeListener(this);
        }

        // The path, cached size and listener fields survive reset, so prepareAsync can run again
        // on the new instance.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        player = ExoPlayerFactory.newSimpleInstance(appContext, trackSelector);
        player.addListener(this);
        player.addVideoListener(this);
    }

    @Override
    public void release() {
        if (player != null) {
            // The surface and listener are detached before release, then the field is nulled so
            // later calls become no-ops.
            player.clearVideoSurface();
            player.removeListener(this);
            player.release();
            player = null;
        }
    }

    @Override
    public boolean isPlaying() {
        boolean res = false;

        if (player != null) {
            // Playing only while buffering or ready, and only when getPlayWhenReady() is true. Every
            // other state gives false.
            switch (player.getPlaybackState()) {
                case SimpleExoPlayer.STATE_BUFFERING:
                case SimpleExoPlayer.STATE_READY:
                    res = player.getPlayWhenReady();
                    break;
                default:
                    break;
            }
        }

        return res;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 once released rather than touching a missing player.
        if (player != null) {
            return player.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        } else {
            return 0;
        }
    }
}
