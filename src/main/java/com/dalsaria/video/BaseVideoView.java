/*
 * Drives one Player at a time through a state kept in the state field. playVideo builds and wires
 * a fresh player, and its callbacks move the state through preparing, started, paused, resumed and
 * completed, then back to idle. Every change goes through setState, which also restarts the
 * progress ticker and calls onStateChanged. Player callbacks check that they come from the current
 * player, so a replaced or released one cannot change the state. Full screen moves the view inside
 * its parent through FullscreenHost and saves its index and params so it can be put back.
 */
package com.dalsaria.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsaria.player.PlayerConfig;
import com.dalsaria.player.api.Player;
import com.dalsaria.player.impl.ExoPlayerWrapper;
import com.dalsaria.player.impl.IjkPlayerWrapper;
import com.dalsaria.player.impl.MediaPlayerWrapper;

import java.io.IOException;

/**
 * A video view: a FrameLayout holding the SurfaceView that its Player draws into. It plays one
 * URL at a time through the engine that PlayerConfig picks, keeps the playback state, and tells
 * its subclass of each step through the hooks below and onStateChanged. For full screen, its
 * parent must be a FullscreenHost.
 */
public abstract class BaseVideoView extends FrameLayout {
    /**
     * Nothing loaded: before the first play, after a stop or an error.
     */
    public static final int STATE_IDLE = 0;
    /**
     * Loading the media.
     */
    public static final int STATE_PREPARING = 4096;
    /**
     * Playing. isInState(STATE_PLAYING) also holds in the two playing states below.
     */
    public static final int STATE_PLAYING = 12288;
    /**
     * Playing, just started once the media had loaded.
     */
    public static final int STATE_STARTED = 12289;
    /**
     * Playing again after a pause.
     */
    public static final int STATE_RESUMED = 12290;
    /**
     * 0x4000. Its group is not STATE_PLAYING's 0x3000, so progress ticks stop while paused.
     */
    public static final int STATE_PAUSED = 16384;
    /**
     * Played to the end.
     */
    public static final int STATE_COMPLETED = 36864;
    /**
     * Masks the top four of the sixteen state bits. STARTED (0x3001) and RESUMED (0x3002) both
     * mask to 0x3000, which is STATE_PLAYING, while IDLE, PREPARING, PAUSED and COMPLETED each
     * mask to themselves.
     */
    private static final int STATE_GROUP = 0xF000;

    private SurfaceView surfaceView;
    /**
     * Null before the first play and after a stop or an error. Callbacks compare against it by
     * identity.
     */
    private Player player;
    private int state = STATE_IDLE;
    private boolean fullscreen;
    /**
     * The index and params the view had before entering full screen. They are set only on entering
     * and read only on leaving.
     */
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    /**
     * Reposts itself only while a playing state holds, so leaving those states ends the ticking
     * without a remove call.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (isInState(STATE_PLAYING)) {
                onProgress();
                postDelayed(this, getProgressInterval());
            }
        }
    };

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs from this constructor, before a subclass's field initializers. An override of
        // initView sees those fields still unset.
        initView();
    }

    /**
     * Called from the constructor: builds the surface. Subclasses that override it call super
     * first.
     */
    public void initView() {
        surfaceView = new SurfaceView(getContext());
        // Hands the surface to a player that was created before the surface existed. playVideo
        // covers the opposite order.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // Added first, at index 0, so any views the subclass adds later sit above it in the frame.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    /**
     * Milliseconds between onProgress calls while playing; 0 for none.
     */
    protected abstract int getProgressInterval();

    /**
     * Where playback starts once the media has loaded, in milliseconds; 0 for the beginning.
     */
    protected abstract int getStartPosition();

    /**
     * A URL has been handed to the player, which is loading it.
     */
    protected abstract void onPreparing();

    /**
     * The media has loaded; playback starts right after.
     */
    protected abstract void onPrepared();

    protected abstract void onStarted();

    /**
     * The first frame is on the surface.
     */
    protected abstract void onRenderStart();

    protected abstract void onBufferingStart();

    protected abstract void onBufferingEnd();

    protected abstract void onPaused();

    protected abstract void onResumed();

    protected abstract void onCompleted();

    /**
     * The player has been stopped and released.
     */
    protected abstract void onStopped();

    /**
     * The player failed to load or play the media and has been released.
     */
    protected abstract void onPlayError();

    /**
     * Called every getProgressInterval() milliseconds while playing.
     */
    protected abstract void onProgress();

    protected abstract void onEnterFullscreen();

    protected abstract void onExitFullscreen();

    /**
     * Called on every state change with the new STATE_ value.
     */
    public void onStateChanged(int state) {
    }

    /**
     * True in the given state; STATE_PLAYING stands for every playing state.
     */
    public boolean isInState(int state) {
        // Example: while RESUMED (0x3002), isInState(STATE_PLAYING) fails the equality test but
        // passes the mask test (0x3000), so it returns true. isInState(STATE_STARTED) returns
        // false in that state.
        return this.state == state || (this.state & STATE_GROUP) == state;
    }

    /**
     * Stops what plays and plays the URL with a new player.
     */
    public void playVideo(String url) {
        // Releases first, so the old player stops and its late callbacks no longer match the
        // player field.
        releasePlayer();
        player = createPlayer();
        player.setPreparedListener(mp -> {
            // Ignores prepared events from a player that has since been replaced or released.
            if (mp == player) {
                startPlayback();
            }
        });
        player.setCompletionListener(mp -> {
            if (mp == player) {
                setState(STATE_COMPLETED);
                onCompleted();
            }
        });
        player.setErrorListener(error -> fail());
        player.setBufferingListener((mp, what) -> {
            // Buffering is reported with MediaPlayer's info codes whichever engine runs. Any other
            // code is ignored.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                onBufferingStart();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                onBufferingEnd();
            }
        });
        player.setRenderStartListener(this::onRenderStart);
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            // Ends on the error path before the state reaches PREPARING, so onPreparing is never
            // called for this URL.
            fail();
            return;
        }
        Surface surface = surfaceView.getHolder().getSurface();
        // Only a valid surface is handed over now. Otherwise surfaceCreated hands it over once the
        // surface appears.
        if (surface != null && surface.isValid()) {
            player.setSurface(surface);
        }
        // The state and onPreparing come before prepareAsync, so both come before the prepared
        // callback.
        setState(STATE_PREPARING);
        onPreparing();
        player.prepareAsync();
    }

    /**
     * Same as playVideo.
     */
    public void play(String url) {
        playVideo(url);
    }

    /**
     * Same as playVideo.
     */
    public void setUrl(String url) {
        playVideo(url);
    }

    public void pauseVideo() {
        // Acts only in STARTED or RESUMED. In any other state the call does nothing.
        if (isInState(STATE_PLAYING)) {
            player.pause();
            setState(STATE_PAUSED);
            onPaused();
        }
    }

    public void resumeVideo() {
        // Acts only when paused. After completion it does nothing, and playing again needs
        // playVideo.
        if (isInState(STATE_PAUSED)) {
            player.start();
            setState(STATE_RESUMED);
            onResumed();
        }
    }

    /**
     * Stops and releases the player; nothing happens when none is there.
     */
    public void stopVideo() {
        // With no player (never played, or already failed), both the state and onStopped are left
        // alone.
        if (player != null) {
            releasePlayer();
            setState(STATE_IDLE);
            onStopped();
        }
    }

    /**
     * Same as stopVideo.
     */
    public void stop() {
        stopVideo();
    }

    /**
     * Same as stopVideo.
     */
    public void reset() {
        stopVideo();
    }

    public void seekTo(long pos) {
        // Ignored while idle or preparing. Seeking works in the playing, paused and completed
        // states.
        if (isLoaded()) {
            player.seekTo(pos);
        }
    }

    /**
     * In milliseconds; 0 until the media has loaded.
     */
    public long getCurrentPos() {
        return isLoaded() ? player.getCurrentPosition() : 0;
    }

    /**
     * In milliseconds; 0 until the media has loaded.
     */
    public long getDuration() {
        return isLoaded() ? player.getDuration() : 0;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Full screen moves this view to the top of its parent, filling it; leaving puts it back where
     * and as it was. The view stays in the window throughout, so playback goes on.
     */
    public void setFullscreen(boolean fullscreen) {
        // Returns early when nothing changes, so the saved normalIndex and normalParams are never
        // overwritten by full-screen values.
        if (this.fullscreen == fullscreen) {
            return;
        }
        // Throws ClassCastException when the parent is not a FullscreenHost, and
        // NullPointerException when the view has no parent.
        ViewGroup parent = (ViewGroup) getParent();
        FullscreenHost host = (FullscreenHost) parent;
        int index = parent.indexOfChild(this);
        // Detaching instead of removing keeps the view attached to the window. It has to happen
        // before the view is attached again at another index.
        host.detachViewFromParent(index);
        if (fullscreen) {
            normalIndex = index;
            normalParams = getLayoutParams();
            // Index -1 appends, so the view becomes the parent's last child and is drawn above the
            // others. fillingParams keeps the parent's own params class.
            host.attachViewToParent(this, -1, fillingParams(normalParams));
        } else {
            // Puts the saved params object back at the saved index.
            host.attachViewToParent(this, normalIndex, normalParams);
        }
        this.fullscreen = fullscreen;
        // Detach and attach do not ask for layout or redraw by themselves, so both are requested
        // here.
        requestLayout();
        parent.invalidate();
        // The callbacks run after the fullscreen field is updated, so isFullscreen() already
        // returns the new value inside them.
        if (fullscreen) {
            onEnterFullscreen();
        } else {
            onExitFullscreen();
        }
    }

    /**
     * The system MediaPlayer unless PlayerConfig enables the extended engines; then ijkplayer's
     * software decoder on a flagged device, ExoPlayer elsewhere.
     */
    private Player createPlayer() {
        PlayerConfig config = PlayerConfig.getInstance();
        if (!config.isEnabled()) {
            return new MediaPlayerWrapper();
        } else if (config.isSoftwareDecoding()) {
            return new IjkPlayerWrapper(false);
        }
        return new ExoPlayerWrapper(getContext());
    }

    private void startPlayback() {
        onPrepared();
        // The seek happens only for a positive position and before start, so playback begins at
        // that position.
        if (getStartPosition() > 0) {
            player.seekTo(getStartPosition());
        }
        player.start();
        // Moving to STARTED also schedules the first progress tick through setState.
        setState(STATE_STARTED);
        onStarted();
    }

    private void fail() {
        // Releases before changing the state, so onStateChanged and onPlayError run with no player
        // left.
        releasePlayer();
        setState(STATE_IDLE);
        onPlayError();
    }

    private boolean isLoaded() {
        // isInState(STATE_PLAYING) covers both playing codes. Only IDLE and PREPARING count as not
        // loaded.
        return isInState(STATE_PLAYING) || isInState(STATE_PAUSED) || isInState(STATE_COMPLETED);
    }

    private void setState(int state) {
        this.state = state;
        // Removes the tick on every change so a tick queued earlier never runs alongside a new
        // one. It is posted again only for a playing state with a positive interval.
        removeCallbacks(progressTick);
        if (isInState(STATE_PLAYING) && getProgressInterval() > 0) {
            postDelayed(progressTick, getProgressInterval());
        }
        // Called last, so the subclass sees the new state and the ticker already set.
        onStateChanged(state);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the field makes later callbacks from this player fail the identity check,
            // and makes stopVideo do nothing.
            player = null;
        }
    }

    /**
     * New layout params of the parent's own kind that fill it, with no margins or rules.
     */
    private static ViewGroup.LayoutParams fillingParams(ViewGroup.LayoutParams params) {
        ViewGroup.LayoutParams filling = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        try {
            // Calls the params class's public constructor that takes a ViewGroup.LayoutParams, as
            // FrameLayout.LayoutParams does, and copies the MATCH_PARENT sizes through it. A class
            // without such a constructor ends in IllegalStateException.
            return params.getClass().getConstructor(ViewGroup.LayoutParams.class)
                    .newInstance(filling);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
