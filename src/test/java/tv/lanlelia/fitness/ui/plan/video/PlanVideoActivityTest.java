/*
 * Robolectric tests of the video session that plays a course from a downloaded folder.
 * startSession writes a cue list into a temporary folder's time file, signs in, and routes to the
 * session for course 11 with that folder as the download path. Each test adds its own cues after
 * three fixed ones and advances time with WAIT to watch them fire. The tests cover the rest
 * countdown, a single progress report read back from the server, the final shutdown of the video
 * and both players, pause and action keys, the action menu, and a cue that falls between two
 * ticks.
 */
package tv.lanlelia.fitness.ui.plan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.dalsaria.video.BaseVideoView;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.plan.video.dialog.PlanVideoMenuDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanVideoActivityTest {

    /**
     * Each test gets a fresh empty folder, removed afterwards, so cue files never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder download = new TemporaryFolder();

    /**
     * Signs in, then opens the session of course 11 (three actions on the server) as the schedule
     * does, on a downloaded folder whose time file holds these cues after the background music and
     * the first action's video and voice at 0.
     */
    private Activity startSession(Tv tv, String cues) throws Exception {
        // The session reads course 11's cues from the download path plus "11/time", which is why
        // the path extra below ends with a slash.
        File time = new File(download.getRoot(), "11/time");
        time.getParentFile().mkdirs();
        // The three fixed cues at time 0 start the music, the first action's video and its voice
        // together. The caller's cues are spliced in before the closing bracket, so they must be
        // comma-separated array entries with no trailing comma.
        Files.write(time.toPath(), ("[{time:0,type:bgm,filename:'bgm.mp3'},"
                + "{time:0,type:video,index:1,filename:'a1.mp4',background:'a1.png'},"
                + "{time:0,type:mp3,filename:'a1.mp3'}," + cues + "]").getBytes(StandardCharsets.UTF_8));
        tv.press("WAIT:3000", "RIGHT", "CENTER", "UP", "CENTER", "WAIT:1000", "SCAN", "WAIT");
        // appendQueryParameter encodes the folder path, so it arrives intact as the download_path
        // extra.
        RouteActivity.start(tv.activity(), new Uri.Builder().encodedPath("mss://plan.video")
                .appendQueryParameter("plan_id", "11")
                .appendQueryParameter("download_path", download.getRoot() + "/").toString());
        // The first cues run on the first tick, once the actions have loaded.
        tv.press("WAIT:600");
        return tv.activity();
    }

    /** The finished videos the server holds for the signed-in user. */
    private static int finishedOnServer() throws Exception {
        // The count comes straight from the server's user endpoint with the current user's token,
        // whatever any screen shows.
        HttpURLConnection user = (HttpURLConnection) new URL("http://app-server.example/api/user").openConnection();
        user.setRequestProperty("token", AppSession.getInstance().getCurrentUser().getToken());
        try (InputStreamReader reader = new InputStreamReader(user.getInputStream(), StandardCharsets.UTF_8)) {
            // Only data.finishedPlan is read. If the field is missing, get returns null and
            // getAsInt throws.
            return new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("data").get("finishedPlan").getAsInt();
        }
    }

    @Test
    public void runsTheCuesInTimeReportsPastSixtyPercentOnceAndStopsAllAtTheEnd() throws Exception {
        Tv tv = Tv.start();
        try {
            Activity session = startSession(tv, "{time:2000,type:rest,resttime:3000},"
                    + "{time:5000,type:video,index:2,filename:'a2.mp4',background:'a2.png'},"
                    + "{time:6000,type:video,index:3,filename:'a3.mp4',background:'a3.png'},{time:7000,type:end}");
            BaseVideoView video = session.findViewById(R.id.activity_plan_video_view);
            View rest = session.findViewById(R.id.activity_plan_foreground_iv);
            View countdown = session.findViewById(R.id.activity_plan_video_countdown_tv);
            // The players are private fields read by reflection under these exact names, so
            // renaming either field breaks this test.
            MediaPlayer bgm = ReflectionHelpers.getField(session, "bgmPlayer");
            MediaPlayer voice = ReflectionHelpers.getField(session, "voicePlayer");
            assertTrue(video.isInState(BaseVideoView.STATE_PLAYING));
            assertEquals(View.GONE, session.findViewById(R.id.activity_plan_loading_iv).getVisibility());
            assertTrue(bgm.isPlaying() && bgm.isLooping());
            assertTrue(voice.isPlaying());

            // startSession already waited 600 ms, so this brings the clock to about 2500 ms, past
            // the rest cue at 2000.
            tv.press("WAIT:1900");
            assertTrue(video.isInState(BaseVideoView.STATE_IDLE));
            assertEquals(View.VISIBLE, rest.getVisibility());
            assertEquals(View.VISIBLE, countdown.getVisibility());
            // The rest lasts 3000 ms, so depending on tick timing the countdown reads 3 or 2. On
            // failure, the message prints the texts.
            assertTrue(tv.texts().toString(), tv.texts().contains("3") || tv.texts().contains("2"));

            // At about 5500 ms the cue at 5000 has ended the rest. Sixty percent of the 7000 ms
            // end is 4200 ms, already passed, so one finish has been reported.
            tv.press("WAIT:3000");
            assertTrue(video.isInState(BaseVideoView.STATE_PLAYING));
            assertEquals(View.GONE, rest.getVisibility());
            assertEquals(View.GONE, countdown.getVisibility());
            assertEquals(1, finishedOnServer());

            tv.press("WAIT:2000");
            assertEquals(MainActivity.class, tv.activity().getClass());
            // At about 7500 ms the end cue has run and the session has returned home. The count is
            // still 1, so the report was sent only once.
            assertEquals(1, finishedOnServer());
            assertTrue(video.isInState(BaseVideoView.STATE_IDLE));
            // Both players are in the END state, the state a MediaPlayer enters after release.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(bgm).getState());
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
        } finally {
            tv.stop();
        }
    }

    @Test
    public void centerPausesLeftAndRightMoveBetweenActionsAndTheMenuJumpsToOne() throws Exception {
        Tv tv = Tv.start();
        try {
            Activity session = startSession(tv, "{time:10000,type:video,index:2,filename:'a2.mp4',background:'a2.png'},"
                    + "{time:20000,type:video,index:3,filename:'a3.mp4',background:'a3.png'},{time:30000,type:end}");
            BaseVideoView video = session.findViewById(R.id.activity_plan_video_view);

            // CENTER toggles pause: pausing shows the menu hint, and playing again hides it.
            tv.press("CENTER");
            assertTrue(video.isInState(BaseVideoView.STATE_PAUSED));
            assertTrue(tv.texts().contains("按菜单键查看动作列表"));
            tv.press("CENTER");
            assertTrue(video.isInState(BaseVideoView.STATE_PLAYING));
            assertFalse(tv.texts().contains("按菜单键查看动作列表"));

            // LEFT on the first action is refused with a toast. The three RIGHTs, a second apart,
            // reach actions 2 and 3, and the third is refused as the last.
            tv.press("LEFT");
            assertEquals("已经是第一个动作", tv.toast());
            tv.press("WAIT:1000", "RIGHT", "WAIT:1000", "RIGHT", "WAIT:1000", "RIGHT");
            assertEquals("已经是最后一个动作", tv.toast());

            tv.press("MENU", "WAIT");
            assertTrue(tv.dialog() instanceof PlanVideoMenuDialog);
            // The rows are numbered from 0 and named after the three actions on the server, not
            // after the cue file names.
            assertEquals(Arrays.asList("0:  开合跳", "1:  高抬腿", "2:  深蹲"), tv.texts());
            // The second row: the second action's cues, one step from the first.
            tv.press("DOWN", "CENTER", "WAIT:1000");
            assertNull(tv.dialog());
            // Its video starts over, where the third action's would have played on for seconds.
            assertTrue(video.getCurrentPos() < 2000);
            // From the second action one LEFT reaches the first and the next is refused, which
            // shows the jump made the second action current.
            tv.press("LEFT", "WAIT:1000", "LEFT");
            assertEquals("已经是第一个动作", tv.toast());
            assertTrue(video.isInState(BaseVideoView.STATE_PLAYING));
        } finally {
            tv.stop();
        }
    }

    @Test
    public void aCueBetweenTwoTicksRunsOnce() throws Exception {
        Tv tv = Tv.start();
        try {
            // Due between the ticks at 1000 and 1500: it starts the second action's video once.
            Activity session = startSession(tv, "{time:1250,type:video,index:2,filename:'a2.mp4',background:'a2.png'},"
                    + "{time:30000,type:end}");
            BaseVideoView video = session.findViewById(R.id.activity_plan_video_view);
            // The view's current player object is captured so that a new video start shows up as a
            // change of identity.
            Object first = ReflectionHelpers.getField(video, "player");
            // This polls in 50 ms steps, at most 40 times (2 s), until the cue at 1250 ms swaps
            // the player.
            for (int i = 0; i < 40 && ReflectionHelpers.getField(video, "player") == first; i++) {
                tv.press("WAIT:50");
            }
            Object second = ReflectionHelpers.getField(video, "player");

            // A second later the player must still be the same one; running the cue again would
            // have swapped it once more.
            tv.press("WAIT:1000");
            assertNotSame(first, second);
            assertSame(second, ReflectionHelpers.getField(video, "player"));
        } finally {
            tv.stop();
        }
    }
}
