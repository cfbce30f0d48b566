/*
 * Robolectric tests that drive the plan detail screen with remote keys. The first test stays a
 * guest and checks the texts, that the preview plays, that its frame toggles full screen, and that
 * a join goes through sign-in and back. The second test signs in, joins one plan straight into its
 * schedule, then joins a second plan through the confirmation dialog. Each test opens the detail
 * by routing a plan id once the home screen has settled. Each test pairs Tv.start with tv.stop in
 * a finally block, so the stop runs even when an assertion fails.
 */
package tv.lanlelia.fitness.ui.plan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalsaria.video.BaseVideoView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.plan.detail.dialog.ConfirmPlanDialog;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleActivity;
import tv.lanlelia.fitness.ui.user.UserActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanDetailActivityTest {

    @Test
    public void showsThePlanPlaysThePreviewWhoseFrameTogglesFullScreenAndSendsAGuestsJoinToSignIn() throws Exception {
        Tv tv = Tv.start();
        try {
            // These are the same opening keys the plan list test uses. No sign-in keys follow, so
            // the user stays a guest, and the join step further down relies on that.
            tv.press("WAIT:3000", "RIGHT", "CENTER");
            RouteActivity.start(tv.activity(), "mss://plan.detail?plan_id=1");
            tv.press("WAIT");

            // Title, description and the join button are the only texts, in this order. An extra
            // text or a different order fails the equality.
            assertEquals(Arrays.asList("21天燃脂计划", "适合初学者。每天一到两节课，动作由易到难，帮助你稳步燃烧脂肪。", "加入计划"), tv.texts());
            BaseVideoView video = tv.activity().findViewById(R.id.activity_plan_detail_video_view);
            View frame = tv.activity().findViewById(R.id.activity_plan_detail_focus_view);
            // The preview plays as soon as the detail has loaded, with no key pressed.
            assertTrue(video.isInState(BaseVideoView.STATE_PLAYING));

            // RIGHT reaches the preview's frame, where CENTER toggles full screen; BACK leaves it first.
            tv.press("RIGHT", "CENTER");
            assertTrue(video.isFullscreen());
            assertEquals(View.GONE, frame.getVisibility());
            tv.press("BACK");
            assertFalse(video.isFullscreen());
            assertEquals(View.VISIBLE, frame.getVisibility());
            // BACK is used up by leaving full screen, so the detail activity stays on top.
            assertEquals(PlanDetailActivity.class, tv.activity().getClass());

            // A guest's join opens the sign-in; the preview stops meanwhile and plays again on return.
            tv.press("LEFT", "CENTER", "WAIT");
            assertEquals(UserActivity.class, tv.activity().getClass());
            // While the sign-in screen is on top, the preview is idle rather than merely paused.
            assertTrue(video.isInState(BaseVideoView.STATE_IDLE));
            tv.press("BACK", "WAIT");
            assertEquals(PlanDetailActivity.class, tv.activity().getClass());
            assertTrue(video.isInState(BaseVideoView.STATE_PLAYING));
        } finally {
            tv.stop();
        }
    }

    @Test
    public void joiningOpensTheScheduleAndAPlanBesideTheFollowedOneAsksFirst() throws Exception {
        Tv tv = Tv.start();
        try {
            // Unlike the first test, UP, CENTER and SCAN sign in before the detail opens, so the
            // join goes straight to the schedule.
            tv.press("WAIT:3000", "RIGHT", "CENTER", "UP", "CENTER", "WAIT:1000", "SCAN", "WAIT");
            RouteActivity.start(tv.activity(), "mss://plan.detail?plan_id=1");
            tv.press("WAIT", "LEFT", "CENTER", "WAIT");
            assertEquals(PlanScheduleActivity.class, tv.activity().getClass());
            // The schedule gets the same plan id the detail was routed with, read with -1 as the
            // missing default.
            assertEquals(1, tv.activity().getIntent().getLongExtra("plan_id", -1));
            // The detail has closed: BACK leaves the schedule for the home screen.
            tv.press("BACK", "WAIT");
            assertEquals(MainActivity.class, tv.activity().getClass());

            // Plan 2 is not the plan just joined, so its join must ask before going on.
            RouteActivity.start(tv.activity(), "mss://plan.detail?plan_id=2");
            tv.press("WAIT", "LEFT", "CENTER", "WAIT");
            assertTrue(tv.dialog() instanceof ConfirmPlanDialog);
            // Deny closes the question and nothing else.
            tv.press("RIGHT", "CENTER", "WAIT");
            assertNull(tv.dialog());
            // Both the dialog and the detail are checked, so a deny that also closed the screen
            // would fail here.
            assertEquals(PlanDetailActivity.class, tv.activity().getClass());
            // Asked again, confirm joins anyway.
            tv.press("CENTER", "WAIT");
            assertTrue(tv.dialog() instanceof ConfirmPlanDialog);
            tv.press("LEFT", "CENTER", "WAIT");
            assertEquals(PlanScheduleActivity.class, tv.activity().getClass());
            // The first text is the second plan's title, so the schedule opened for plan 2 rather
            // than plan 1.
            assertEquals("14天核心塑形", tv.texts().get(0));
        } finally {
            tv.stop();
        }
    }
}
