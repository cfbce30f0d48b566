/*
 * Bridges BaseVideoView playback events to one optional PlaybackListener. Preparation arrives
 * through the onPrepared hook. Start, resume and completion arrive through onStateChanged, which
 * lets the superclass handle the state first and then maps it to a listener call. The other hooks
 * are left empty.
 */
package tv.lanlelia.fitness.control.view;

import android.content.Context;
import android.util.AttributeSet;

public class FitVideoView extends FitGonView {

    /**
     * onCompleted has an empty default, so an implementer only has to supply onPlay and
     * onPrepared.
     */
    public interface PlaybackListener {
        /**
         * This is called on both a start and a resume, so it can fire several times for one video.
         */
        void onPlay();

        void onPrepared();

        default void onCompleted() {
        }
    }

    private PlaybackListener listener;

    public FitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getProgressInterval() {
        return 0;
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
        // The null check lets the view play with no listener set.
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    protected void onStarted() {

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

    }

    @Override
    protected void onResumed() {

    }

    /**
     * Completion reaches the listener through onStateChanged, not through this hook.
     */
    @Override
    protected void onCompleted() {

    }

    @Override
    protected void onStopped() {

    }

    @Override
    protected void onPlayError() {

    }

    @Override
    protected void onProgress() {

    }

    @Override
    protected void onEnterFullscreen() {

    }

    @Override
    protected void onExitFullscreen() {

    }

    @Override
    public void onStateChanged(final int state) {
        // The superclass handles the state before the listener hears of it.
        super.onStateChanged(state);
        // player state codes reported by the base video view
        switch (state) {
            // Started and resumed fall through to the same call, so the listener cannot tell a
            // fresh start from a resume.
            case STATE_STARTED:
            case STATE_RESUMED:
                if (listener != null) {
                    listener.onPlay();
                }
                break;
            case STATE_COMPLETED:
                if (listener != null) {
                    listener.onCompleted();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns callbacks
     * off.
     */
    public void setOnFitVideoViewListener(final PlaybackListener listener) {
        this.listener = listener;
    }

}
