/*
 * Adapts BaseVideoView's lifecycle hooks to a four-method listener and adds held-key seeking.
 * Start and resume both report onPlayStart, pause reports onPlayPause, and each progress tick
 * reports onPlayProgress. Completion and play errors both go through close, which stops any seek
 * and reports onClose. Seeking is a self-reposting Runnable on the view's message queue, driven by
 * seekDirection and seekPosition.
 */
package tv.lanlelia.fitness.ui.series.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsaria.video.BaseVideoView;

/**
 * Full-screen player of one series video. It tells its listener when playback starts or resumes,
 * pauses, reports progress every second, and closes when the video ends or fails. While a seek
 * key is held, the position moves one step every half second, until stopSeek.
 */
public class SeriesVideoView extends BaseVideoView {

    public interface ShortVideoViewListener {
        void onPlayStart();

        void onPlayPause();

        void onClose();

        void onPlayProgress();
    }

    private static final int PROGRESS_INTERVAL = 1000;
    /**
     * Each tick moves 10000 in the units of getDuration and getCurrentPos, and ticks come every
     * SEEK_INTERVAL, 500.
     */
    private static final int SEEK_STEP = 10000;
    private static final int SEEK_INTERVAL = 500;

    private ShortVideoViewListener listener;
    /**
     * 1 while seeking forward, -1 while seeking backward, 0 otherwise.
     */
    private int seekDirection;
    /**
     * Tracked here instead of being read back each tick, so every step builds on the last
     * requested position, even before the player has moved there.
     */
    private long seekPosition;

    private final Runnable seekTick = new Runnable() {
        @Override
        public void run() {
            // Clamped to the range 0 to getDuration(). For example, with a duration of 60000 and a
            // position of 55000, a forward tick asks for 65000 and gets 60000; a backward tick
            // from 5000 gives 0.
            seekPosition = Math.max(0, Math.min(getDuration(), seekPosition + seekDirection * SEEK_STEP));
            seekTo(seekPosition);
            // Reposts itself, so it keeps running until stopSeek removes it; at either end it
            // keeps ticking at the same clamped position.
            postDelayed(this, SEEK_INTERVAL);
        }
    };

    public SeriesVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShortVideoViewListener(ShortVideoViewListener listener) {
        this.listener = listener;
    }

    public void startVideo(String url) {
        playVideo(url);
    }

    /**
     * Plays on after a pause.
     */
    public void playVideo() {
        resumeVideo();
    }

    /**
     * Plays on after a pause; with nothing paused, plays url from the start.
     */
    public void resumeVideo(String url) {
        // Any state other than paused, including playing, calls playVideo(url) again.
        if (isInState(STATE_PAUSED)) {
            resumeVideo();
        } else {
            playVideo(url);
        }
    }

    public boolean isVideoState(int state) {
        return isInState(state);
    }

    public void seekForward() {
        startSeek(1);
    }

    public void seekBackward() {
        startSeek(-1);
    }

    public void stopSeek() {
        seekDirection = 0;
        removeCallbacks(seekTick);
    }

    /**
     * The repeats of a held key keep the seek that its first press started.
     */
    private void startSeek(int direction) {
        // Skipped when already seeking this way, so key repeats do not restart the seek; also
        // skipped while the duration is 0 or less, since the clamp would pin every step at 0.
        if (seekDirection != direction && getDuration() > 0) {
            // stopSeek first drops any pending tick in the other direction, so two tick chains
            // never run at once.
            stopSeek();
            seekDirection = direction;
            seekPosition = getCurrentPos();
            // The first step happens immediately; the rest follow every 500.
            seekTick.run();
        }
    }

    @Override
    protected int getProgressInterval() {
        return PROGRESS_INTERVAL;
    }

    @Override
    protected int getStartPosition() {
        return 0;
    }

    @Override
    protected void onPreparing() {
    }

    @Override
    protected void onPrepared() {
    }

    @Override
    protected void onStarted() {
        if (listener != null) {
            listener.onPlayStart();
        }
    }

    @Override
    protected void onRenderStart() {
    }

    @Override
    protected void onBufferingStart() {
    }

    @Override
    protected void onBufferingEnd() {
    }

    @Override
    protected void onPaused() {
        if (listener != null) {
            listener.onPlayPause();
        }
    }

    @Override
    protected void onResumed() {
        // A resume reports onPlayStart, so the listener cannot tell a resume from a first start.
        onStarted();
    }

    @Override
    protected void onCompleted() {
        close();
    }

    @Override
    protected void onStopped() {
        // Stops seeking, so no queued tick seeks a stopped player.
        stopSeek();
    }

    @Override
    protected void onPlayError() {
        close();
    }

    @Override
    protected void onProgress() {
        if (listener != null) {
            listener.onPlayProgress();
        }
    }

    @Override
    protected void onEnterFullscreen() {
    }

    @Override
    protected void onExitFullscreen() {
    }

    private void close() {
        stopSeek();
        if (listener != null) {
            listener.onClose();
        }
    }
}
