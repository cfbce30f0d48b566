/*
 * Robolectric tests of the plan schedule screen, reached by joining plan 1 through its detail. The
 * first test backdates the plan on the server and reopens the schedule. It checks which day and
 * weekday cells are highlighted, today's courses, how the diagonal keys change the day, and that a
 * course click downloads its cue file and opens the video session. The second test stops the
 * server so a download fails, then feeds the download observer hand-made events. This checks that
 * only the clicked course's progress and completion count, and that the day keys do nothing when
 * no days are loaded.
 */
package tv.lanlelia.fitness.ui.plan.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.download.DownloadManager;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadObserver;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanScheduleActivityTest {

    /** Signs in on the home screen and joins plan 1 through its detail: its schedule opens. */
    private static long joinPlanOne(Tv tv) {
        // These are the same home-screen keys as the detail tests, followed by UP and CENTER
        // toward sign-in. The id returned by tv.scan is what backdatePlan needs.
        tv.press("WAIT:3000", "RIGHT", "CENTER", "UP", "CENTER", "WAIT:1000");
        long user = tv.scan();
        RouteActivity.start(tv.activity(), "mss://plan.detail?plan_id=1");
        tv.press("WAIT", "LEFT", "CENTER", "WAIT");
        return user;
    }

    /** The texts of the cells of a days or weekdays row; '*' marks a highlighted one. */
    private static List<String> cells(Activity activity, int row) {
        List<String> cells = new ArrayList<>();
        ViewGroup layout = activity.findViewById(row);
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView cell = (TextView) layout.getChildAt(i);
            // A cell counts as highlighted only when its current text colour equals this exact
            // ARGB value. Any other colour leaves its text unmarked.
            cells.add((cell.getCurrentTextColor() == 0xFF192028 ? "*" : "") + cell.getText());
        }
        return cells;
    }

    /** A download's entry as the download queue reports it. */
    private static FitDownloadEntry entry(long courseId, int state, int percent, String path) {
        FitDownloadEntry entry = new FitDownloadEntry();
        // The course id is stored as a string in the entry's plan id field, which is how the
        // events below name courses 11 and 13.
        entry.setPlanId(String.valueOf(courseId));
        entry.setState(state);
        entry.setPercent(percent);
        entry.setDownloadPath(path);
        return entry;
    }

    @Test
    public void showsTheDaysByServerTimeTodaysCoursesTheDayKeysMoveFromTodayAndACourseDownloadsAndPlays() throws Exception {
        Tv tv = Tv.start();
        try {
            long user = joinPlanOne(tv);
            // Back on the fourth day of the plan.
            tv.server.backdatePlan(user, 3);
            tv.press("BACK", "WAIT");
            RouteActivity.start(tv.activity(), "mss://plan.schedule?plan_id=1");
            tv.press("WAIT");

            Activity schedule = tv.activity();
            // The plan started three days back, so today is day 4. Days 1 to 4 are marked, and in
            // the weekdays row below only the fourth cell is.
            assertEquals(Arrays.asList("*第1天", "*第2天", "*第3天", "*第4天", "第5天", "第6天", "第7天"),
                    cells(schedule, R.id.activity_plan_schedule_days_ll));
            // Only the first seven cells of the weekdays row are compared; any further cells are
            // ignored.
            assertEquals(Arrays.asList("", "", "", "*", "", "", ""), cells(schedule, R.id.activity_plan_schedule_weeks_ll).subList(0, 7));
            // The first eight texts are the plan title and the seven day cells, so today's course
            // list starts at index 8.
            assertEquals(Arrays.asList("21天燃脂计划", "第1天", "第2天", "第3天", "第4天", "第5天", "第6天", "第7天", "有氧进阶", "15分钟"),
                    tv.texts());

            // Moving a day forward replaces the course list from index 8 with a single course.
            tv.press("DPAD_DOWN_RIGHT", "WAIT");
            assertEquals(Arrays.asList("腰腹核心", "12分钟"), tv.texts().subList(8, tv.texts().size()));
            // Two steps back reach a day with two courses, each listed as title then duration.
            tv.press("DPAD_DOWN_LEFT", "DPAD_DOWN_LEFT", "WAIT");
            assertEquals(Arrays.asList("热身燃脂", "10分钟", "腰腹核心", "12分钟"), tv.texts().subList(8, tv.texts().size()));

            tv.press("CENTER", "WAIT:1500");
            assertEquals(PlanVideoActivity.class, tv.activity().getClass());
            // CENTER on the first listed course opens the session for course 11, passed as the
            // plan_id extra.
            assertEquals(11, tv.activity().getIntent().getLongExtra("plan_id", -1));
            // The download path extra ends with a separator, so appending the course id and time
            // names the cue file. WAIT:1500 gives the download that long to finish.
            assertTrue(new File(tv.activity().getIntent().getStringExtra("download_path") + "11/time").isFile());
        } finally {
            tv.stop();
        }
    }

    @Test
    public void followsTheDownloadOfTheClickedCourseAloneAndEndsItsProgressOnAnError() throws Exception {
        Tv tv = Tv.start();
        try {
            joinPlanOne(tv);
            // The server goes away: the first course's download fails.
            tv.server.stop();
            tv.press("CENTER", "WAIT:1500");
            assertEquals("视频素材下载错误。", tv.toast());
            assertNull(tv.dialog());

            // The queue's events, as it reports them to the app: another course's end opens nothing,
            // the clicked course's progress shows and its end opens its session.
            DownloadObserver queue = DownloadManager.getInstance().getObserver();
            // Course 13 was never clicked, so its completion must be ignored even though it
            // reports 100 percent.
            queue.onComplete(entry(13, 4, 100, "/nowhere/"));
            tv.press("WAIT:1500");
            // (A session opened on that folder would have said "视频素材下载错误!" and closed.)
            assertEquals("视频素材下载错误。", tv.toast());
            // A progress event for the clicked course 11 at 45 percent appears as a progress text
            // on the schedule.
            queue.onProgress(entry(11, 2, 45, "/nowhere/"));
            tv.press("WAIT:1500");
            assertTrue(tv.texts().contains("已经下载45%"));
            queue.onComplete(entry(11, 4, 100, "/nowhere/"));
            tv.press("WAIT:1500");
            // The session finds no cues there: it says so and closes.
            assertEquals("视频素材下载错误!", tv.toast());
            assertEquals(PlanScheduleActivity.class, tv.activity().getClass());
            // The completion also clears the progress text, so no stale percentage stays on
            // screen.
            assertFalse(tv.texts().contains("已经下载45%"));

            // With no days loaded (the server is gone), the day keys have no day to move to.
            RouteActivity.start(tv.activity(), "mss://plan.schedule?plan_id=1");
            // The server is still stopped, so no days load, and the day key must leave the
            // schedule open.
            tv.press("WAIT", "DPAD_DOWN_RIGHT", "WAIT");
            assertEquals(PlanScheduleActivity.class, tv.activity().getClass());
            // Nor in a plan that has no days.
            ((PlanScheduleActivity) tv.activity()).showDayPlans(new ArrayList<>());
            tv.press("DPAD_DOWN_RIGHT", "DPAD_DOWN_LEFT", "WAIT");
            assertEquals(PlanScheduleActivity.class, tv.activity().getClass());
        } finally {
            tv.stop();
        }
    }
}
