/*
 * Signs in, opens the my-training screen and checks it against server state set up through the
 * app's own APIs. It runs first with no plan, then with plan 2 followed and series 101 and 202
 * added. It checks the grid's card layout, that the focus look moves with focus, and which screen
 * and id each card opens.
 */
package tv.lanlelia.fitness.ui.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.ui.plan.list.PlanListActivity;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleActivity;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTrainingActivityTest {

    private Tv tv;

    /**
     * Stops the session even when the test fails midway; tv is null only if start() itself threw.
     */
    @After
    public void tearDown() {
        if (tv != null) {
            tv.stop();
        }
    }

    /**
     * True when the card's background was inflated from the focus shape, as recorded by
     * Robolectric's shadow of the drawable.
     */
    private static boolean focusLook(View card) {
        return shadowOf(card.getBackground()).getCreatedFromResId() == R.drawable.shape_general_item_focus;
    }

    @Test
    public void listsThePlanAndAddedSeriesAndOpensThem() throws Exception {
        tv = Tv.start();
        // Signed in from the home screen's avatar, then "my training" (left of the first selection).
        tv.press("WAIT:3000", "RIGHT", "CENTER", "UP", "CENTER", "WAIT:1000", "SCAN", "WAIT:2000");
        tv.press("LEFT", "CENTER", "WAIT:1000");
        assertEquals(MyTrainingActivity.class, tv.activity().getClass());

        // No plan yet: the plan card sends to the plan list.
        tv.press("CENTER");
        assertEquals("尚未开始训练计划", tv.toast());
        assertEquals(PlanListActivity.class, tv.activity().getClass());

        // A plan followed and two series added, as the plan and series screens do.
        MeiApplication.instance.component.planApi().updatePlanState(2, true).blockingFirst();
        MeiApplication.instance.component.seriesApi().collectSeries(101).blockingSubscribe();
        MeiApplication.instance.component.seriesApi().collectSeries(202).blockingSubscribe();
        // BACK twice leaves the plan list and my training; CENTER then reopens my training from
        // home, so it loads the new state.
        tv.press("BACK", "BACK", "CENTER", "WAIT:1000");
        assertEquals(Arrays.asList("14天核心塑形", "零基础燃脂", "共3节课", "睡前拉伸", "共2节课"), tv.texts());

        // The plan card takes both rows, the series cards one each.
        RecyclerView grid = tv.activity().findViewById(R.id.activity_my_training_recycler_view);
        View plan = grid.getChildAt(0);
        View top = grid.getChildAt(1);
        View bottom = grid.getChildAt(2);
        assertEquals(top.getLeft(), bottom.getLeft());
        // The plan card sits left of both series cards, which share a left edge and stack top to
        // bottom.
        assertTrue(plan.getRight() < top.getLeft() && top.getBottom() <= bottom.getTop());
        assertTrue(plan.getHeight() > top.getHeight() + bottom.getHeight());

        assertSame(plan, tv.focus());
        assertTrue(focusLook(plan));
        tv.press("RIGHT");
        // RIGHT from the tall plan card lands on the bottom series card, which opens series 202
        // below.
        assertSame(bottom, tv.focus());
        assertTrue(focusLook(bottom) && !focusLook(plan));

        tv.press("CENTER", "WAIT:1000");
        assertEquals(SeriesDetailActivity.class, tv.activity().getClass());
        assertEquals(202L, tv.activity().getIntent().getLongExtra("series_id", -1));

        // BACK returns to my training with focus on the bottom card; LEFT goes back to the plan
        // card, which opens plan 2's schedule now that a plan is followed.
        tv.press("BACK", "LEFT", "CENTER", "WAIT:1000");
        assertEquals(PlanScheduleActivity.class, tv.activity().getClass());
        assertEquals(2L, tv.activity().getIntent().getLongExtra("plan_id", -1));
    }
}
