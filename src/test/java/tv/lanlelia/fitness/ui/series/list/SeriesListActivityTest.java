/*
 * Robolectric tests of the course module list and its banner. The first test opens a module from
 * the home screen and checks titles, banner, grid spans and tabs, and that cards open the right
 * series. It then routes to a module that has no banner. The second test signs in, reaches the
 * purchase tab through the banner, pays with a server-confirmed order, and returns so the banner
 * opens its linked series for a member. openedSeries asserts that the detail screen is on top and
 * returns the series id it received, or -1 if that id is missing.
 */
package tv.lanlelia.fitness.ui.series.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailActivity;
import tv.lanlelia.fitness.ui.user.UserActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesListActivityTest {

    private Tv tv;

    @Before
    public void startOnTheHomeScreen() throws IOException {
        tv = Tv.start();
        tv.press("WAIT:3000", "RIGHT", "CENTER");
    }

    @After
    public void stop() {
        tv.stop();
    }

    private long openedSeries() {
        assertEquals(SeriesDetailActivity.class, tv.activity().getClass());
        return tv.activity().getIntent().getLongExtra("series_id", -1);
    }

    @Test
    public void aCourseModuleShowsItsTitlesBannerAndTabsWhoseCardsOpenTheirSeries() {
        // The home screen's course module, three cards to the left.
        tv.press("LEFT", "LEFT", "LEFT", "CENTER", "WAIT");
        Activity list = tv.activity();
        assertEquals(SeriesListActivity.class, list.getClass());
        // The texts come in order: the module title, its English name, each card's title and
        // lesson count, then the two tab labels.
        assertEquals(Arrays.asList("训练课程", "COURSES", "零基础燃脂", "共3节课", "HIIT 高强度间歇", "共2节课",
                "跳操燃脂", "共2节课", "燃脂", "塑形"), tv.texts());
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_series_list_banner_iv).getVisibility());
        // One wide card over both rows, then square cards two to a column.
        RecyclerView grid = list.findViewById(R.id.activity_series_recycler_view);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Position 0 gets span 2, so the first card fills both rows; positions 1 and 2 take one
        // span each.
        assertEquals(Arrays.asList(2, 1, 1), Arrays.asList(spans.getSpanSize(0), spans.getSpanSize(1), spans.getSpanSize(2)));

        // The lower square card is the category's third series.
        tv.press("RIGHT", "CENTER", "WAIT");
        assertEquals(103, openedSeries());

        // Focus on the other tab shows its series; its wide card opens its first one.
        tv.press("BACK", "DOWN");
        List<String> texts = tv.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("马甲线养成", "美臀训练")));
        assertFalse(texts.contains("零基础燃脂"));
        tv.press("UP", "CENTER", "WAIT");
        // UP returns to the wide card, which holds series 104, the second tab's first series.
        assertEquals(104, openedSeries());

        // A course with no banner keeps it hidden.
        RouteActivity.start(tv.activity(), "mss://course?courseId=2&moduleName=瑜伽&moduleEnglishName=YOGA");
        tv.press("WAIT");
        assertEquals(Arrays.asList("瑜伽", "YOGA", "晨间瑜伽", "共2节课", "睡前拉伸", "共2节课", "瑜伽入门"), tv.texts());
        // The banner view is GONE rather than INVISIBLE, so it takes no space.
        assertEquals(View.GONE, tv.activity().findViewById(R.id.activity_series_list_banner_iv).getVisibility());
    }

    @Test
    public void theBannerTakesANonMemberToThePurchaseTabAndAMemberToItsLink() {
        // Signs in, opens the course module, and moves LEFT from the grid onto the banner. For a
        // non-member, CENTER there leads to the purchase tab.
        tv.press("UP", "CENTER", "WAIT:1000", "SCAN", "LEFT", "LEFT", "LEFT", "CENTER", "WAIT", "LEFT", "CENTER", "WAIT");
        assertEquals(UserActivity.class, tv.activity().getClass());
        assertEquals(R.id.activity_purchase_tv, tv.focus().getId());

        // The member pays for a quarter (the second item) by WeChat; the server confirms it.
        tv.press("RIGHT", "CENTER", "CENTER", "WAIT");
        String payment = tv.qrCode();
        // The order number is the payment code's text after "orderNo=", which is marked as paid on
        // the server.
        tv.server.markPaid(payment.substring(payment.indexOf("orderNo=") + "orderNo=".length()));
        // WAIT:3500 gives the purchase screen time to see the payment before BACK leaves it.
        tv.press("WAIT:3500", "BACK");
        assertEquals(SeriesListActivity.class, tv.activity().getClass());

        // Now the banner opens its link, a series detail, which shows a member the two-row grid.
        tv.press("CENTER", "WAIT");
        assertEquals(103, openedSeries());
        Activity detail = tv.activity();
        assertTrue(tv.texts().toString(), tv.texts().containsAll(Arrays.asList("会员专享课程", "热身跳操", "全身跳操")));
        // A member's detail uses a two-column grid and has no preview video view at all.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) detail.findViewById(R.id.activity_series_detail_recycler_view))
                .getLayoutManager()).getSpanCount());
        assertNull(detail.findViewById(R.id.activity_series_detail_video_view));
    }
}
