/*
 * Drives the series video screen end to end and through the activity lifecycle. The first test
 * signs in and opens the player by route for series 101. It checks the full-screen layout,
 * pausing, and seeking with held keys. It also checks that the series is reported to the server
 * once after playback passes 60 % and that the screen closes at the end. The second test builds
 * the activity directly and checks that playback follows pause, resume and stop. Both tests rely
 * on clip() registering the 30 s media before the player loads it.
 */
package tv.lanlelia.fitness.ui.series.video;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalsaria.video.BaseVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.series.video.view.SeriesVideoView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesVideoActivityTest {

    /** The detail's third video of series 101, made a 30 s clip here: 60 % is 18 s. */
    private static final String VIDEO = "http://service.example/media/video-1013.mp4";

    /**
     * Registers VIDEO with Robolectric's media player shadow as 30000 ms long with a 100 ms
     * preparation delay, so duration and progress are known without real media; each test calls it
     * before the player loads that source.
     */
    private static void clip() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(30000, 100));
    }

    /** The signed-in user as the server has it. */
    private static JsonObject serverUser() throws IOException {
        // Reads the user back from the server with the current session's token as a header, so it
        // needs a signed-in session; the data object it returns holds counters such as
        // finishedPlan and calories.
        URLConnection http = new URL("http://app-server.example/api/user").openConnection();
        http.setRequestProperty("token", AppSession.getInstance().getCurrentUser().getToken());
        try (Reader in = new InputStreamReader(http.getInputStream(), UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void playsFullScreenPausesSeeksAndReportsTheSeriesOncePastSixtyPercent() throws IOException {
        Tv tv = Tv.start();
        try {
            clip();
            // The splash, the cancelled update dialog, then sign-in through the home screen's
            // avatar and a scan, the same steps as UserActivityTest's startTv and signIn.
            tv.press("WAIT:3000", "RIGHT", "CENTER", "UP", "CENTER", "WAIT:1000", "SCAN");
            RouteActivity.start(tv.activity(), "mss://series.video?videoUrl=" + VIDEO + "&seriesId=101");
            // Half a second covers the 100 ms preparation delay, so playback has started when the
            // view is read.
            tv.press("WAIT:500");
            SeriesVideoView video = tv.activity().findViewById(R.id.activity_series_video_view);
            assertEquals(30000, video.getDuration());
            assertEquals(tv.activity().getWindow().getDecorView().getWidth(), video.getWidth());
            assertEquals(tv.activity().getWindow().getDecorView().getHeight(), video.getHeight());

            tv.press("CENTER");
            assertTrue(video.isVideoState(BaseVideoView.STATE_PAUSED));
            long paused = video.getCurrentPos();
            tv.press("WAIT:1000");
            assertEquals(paused, video.getCurrentPos());
            tv.press("CENTER");
            assertTrue(video.isVideoState(BaseVideoView.STATE_PLAYING));

            // Holding RIGHT jumps ahead; letting go ends the jumps. Still under 60 %: no report.
            tv.press("RIGHT:300", "WAIT:600");
            long ahead = video.getCurrentPos();
            // paused is about half a second in, so anything under paused + 12.5 s stays below the
            // 18 s mark; the finishedPlan check then shows nothing has been reported yet.
            assertTrue(ahead + " after " + paused, ahead > paused + 10000 && ahead < paused + 12500);
            assertEquals(0, serverUser().get("finishedPlan").getAsInt());
            tv.press("LEFT:300");
            // Going back by more than 9 s from under 13 s leaves playback a few seconds in, still
            // under 18 s.
            assertTrue(video.getCurrentPos() + " after " + ahead, video.getCurrentPos() < ahead - 9000);

            // Two jumps past 60 %: reported once for the series; at the end the screen closes.
            tv.press("RIGHT:300", "RIGHT:300", "WAIT:8000");
            // Two more jumps of over 10 s each pass 18 s, and the 8 s wait runs the clip to its 30
            // s end; finishedPlan at 1 rather than 2 shows that passing the mark and finishing
            // count only once together.
            assertEquals(MainActivity.class, tv.activity().getClass());
            JsonObject user = serverUser();
            assertEquals(1, user.get("finishedPlan").getAsInt());
            assertEquals(60, user.get("calories").getAsInt());
        } finally {
            tv.stop();
        }
    }

    @Test
    public void playbackPausesResumesAndStopsWithTheActivity() {
        clip();
        // The same videoUrl and seriesId that the route in the first test carries, here put
        // directly into Intent extras with seriesId boxed as a Long.
        Intent route = new Intent(RuntimeEnvironment.getApplication(), SeriesVideoActivity.class)
                .putExtra("videoUrl", VIDEO).putExtra("seriesId", Long.valueOf(101));
        ActivityController<SeriesVideoActivity> screen = Robolectric.buildActivity(SeriesVideoActivity.class, route).setup();
        // Advances the main looper 200 ms so that the 100 ms preparation delay passes and playback
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SeriesVideoView video = screen.get().findViewById(R.id.activity_series_video_view);
        assertTrue(video.isVideoState(BaseVideoView.STATE_PLAYING));

        screen.pause();
        assertTrue(video.isVideoState(BaseVideoView.STATE_PAUSED));
        screen.resume();
        assertTrue(video.isVideoState(BaseVideoView.STATE_PLAYING));
        // Only stop, not pause alone, takes the view back to idle.
        screen.pause().stop();
        assertTrue(video.isVideoState(BaseVideoView.STATE_IDLE));
        screen.destroy();
    }
}
