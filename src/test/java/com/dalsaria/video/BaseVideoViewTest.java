/*
 * Robolectric tests of BaseVideoView through RecordingVideoView, a subclass that records each
 * onStateChanged value and counts progress ticks. One test plays a shadowed 3000 ms stream on the
 * system MediaPlayer and steps the main looper through preparing, playing, pause, resume,
 * completion and stop. The other checks that fullscreen moves the view to the top of a
 * FullscreenHost at full size, then restores its index, params and bounds on exit.
 */
package com.dalsaria.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalsaria.player.PlayerConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewTest {
    private static final String URL = "http://video.example/plan.mp4";

    /**
     * The application context is enough for the fullscreen test, which never attaches the host to
     * a window.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playsThroughTheConfiguredEngineAndReportsEachState() {
        // The app's setting: the extended engines off, so the system MediaPlayer plays.
        PlayerConfig.getInstance().setEnabled(false);
        // 3000 ms of media with a 200 ms preparation delay, matching the URL the view will play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL),
                new ShadowMediaPlayer.MediaInfo(3000, 200));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingVideoView view = new RecordingVideoView(activity);
        activity.setContentView(view);

        view.playVideo(URL);
        // playVideo returns while the player is still preparing.
        assertTrue(view.isInState(BaseVideoView.STATE_PREPARING));
        // 200 ms of looper time completes preparation, after which the view is playing.
        idle(200);
        assertTrue(view.isInState(BaseVideoView.STATE_PLAYING));

        view.pauseVideo();
        assertTrue(view.isInState(BaseVideoView.STATE_PAUSED));
        view.resumeVideo();
        // With a 1000 ms progress interval, 2500 ms of playback yields ticks at 1000 and 2000, so
        // two.
        idle(2500);
        assertEquals(2, view.progressTicks);
        // Another 1000 ms brings the played time to 3500 ms, past the 3000 ms duration.
        idle(1000);
        view.stopVideo();

        // One value per state change, in the order the steps above caused them, with stopVideo's 0
        // last.
        assertEquals(Arrays.asList(4096, 12289, 16384, 12290, 36864, 0), view.states);
    }

    @Test
    public void fullscreenFillsTheHostOnTopAndLeavesAsItWas() {
        Host host = new Host(context);
        RecordingVideoView view = new RecordingVideoView(context);
        // The 640 x 360 size and leftMargin of 100 are what must come back after fullscreen ends.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(640, 360);
        params.leftMargin = 100;
        host.addView(view, params);
        // A sibling added after the video, so entering fullscreen has a view to move above.
        host.addView(new View(context), new RelativeLayout.LayoutParams(200, 200));

        view.setFullscreen(true);
        layout(host);
        // Index 1 means the view now sits after the sibling, so it is drawn on top.
        assertSame(view, host.getChildAt(1));
        assertEquals(0, view.getLeft());
        // 1920 x 1080 is the whole host as measured by layout().
        assertEquals(1920, view.getWidth());
        assertEquals(1080, view.getHeight());

        view.setFullscreen(false);
        layout(host);
        assertSame(view, host.getChildAt(0));
        // The same params object, not a copy, is given back on exit.
        assertSame(params, view.getLayoutParams());
        assertEquals(100, view.getLeft());
        assertEquals(640, view.getWidth());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Measures and lays out by hand because the host is never attached to a window.
     */
    private static void layout(ViewGroup root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
    }

    /**
     * Widens ViewGroup's protected attachViewToParent and detachViewFromParent to public and adds
     * nothing else, so a plain RelativeLayout can serve as the FullscreenHost.
     */
    static class Host extends RelativeLayout implements FullscreenHost {
        Host(Context context) {
            super(context);
        }

        @Override
        public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
            super.attachViewToParent(child, index, params);
        }

        @Override
        public void detachViewFromParent(int index) {
            super.detachViewFromParent(index);
        }
    }

    static class RecordingVideoView extends BaseVideoView {
        final List<Integer> states = new ArrayList<>();
        int progressTicks;

        RecordingVideoView(Context context) {
            super(context, null);
        }

        @Override
        public void onStateChanged(int state) {
            states.add(state);
        }

        @Override
        protected int getProgressInterval() {
            // A 1000 ms interval produces the two ticks asserted after 2500 ms.
            return 1000;
        }

        @Override
        protected void onProgress() {
            progressTicks++;
        }

        @Override
        protected int getStartPosition() {
            // Starts from 0, so the full 3000 ms remains to play.
            return 0;
        }

        /**
         * Hooks are left empty because the test reads state only through onStateChanged.
         */
        @Override
        protected void onPreparing() {
        }

        @Override
        protected void onPrepared() {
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
        protected void onEnterFullscreen() {
        }

        @Override
        protected void onExitFullscreen() {
        }
    }
}
