/*
 * A Robolectric test that walks from the home screen to the plan list. It checks that each plan's
 * title and subtitle show in server order and that a cover has loaded. It also checks that only
 * the focused card hides its mask, and that CENTER opens the focused plan's detail with that
 * plan's id.
 */
package tv.lanlelia.fitness.ui.plan.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PlanListActivityTest {

    @Test
    public void theServersPlansShowAsCardsTheFocusedOneHighlightedAndCenterOpensItsDetail() throws Exception {
        Tv tv = Tv.start();
        try {
            // README's start: the update dialog cancelled, then the plans module of the home screen.
            tv.press("WAIT:3000", "RIGHT", "CENTER", "LEFT", "LEFT", "CENTER", "WAIT");

            assertEquals(PlanListActivity.class, tv.activity().getClass());
            assertEquals(Arrays.asList("21天燃脂计划", "每天20分钟，三周养成运动习惯", "14天核心塑形", "强化腰腹核心，改善体态"),
                    tv.texts());
            ViewGroup list = tv.activity().findViewById(R.id.activity_plan_list_recycler_view);
            View first = list.getChildAt(0);
            View second = list.getChildAt(1);
            // The cover must hold something other than a plain ColorDrawable, so a bare colour
            // fill fails the check.
            assertFalse(((ImageView) first.findViewById(R.id.adapter_plan_list_cover_iv)).getDrawable() instanceof ColorDrawable);

            tv.press("RIGHT");
            assertSame(second, tv.focus());
            // The mask hides on the card that gained focus and shows again on the one that lost
            // it, so both directions are covered.
            assertEquals(View.GONE, second.findViewById(R.id.adapter_plan_list_mask_iv).getVisibility());
            assertEquals(View.VISIBLE, first.findViewById(R.id.adapter_plan_list_mask_iv).getVisibility());

            tv.press("CENTER", "WAIT");
            assertEquals(PlanDetailActivity.class, tv.activity().getClass());
            // The second card carries plan id 2, read with -1 as the missing default.
            assertEquals(2, tv.activity().getIntent().getLongExtra("plan_id", -1));
        } finally {
            tv.stop();
        }
    }
}
