/*
 * Robolectric tests of the series detail screen, for a signed-in user and for a guest. Each test
 * starts on the home screen in a @Before step and stops in @After. The open helper routes to a
 * series by id and returns the detail activity. The signed-in case covers the texts, the toast,
 * the preview's full screen toggle, a video row opening the video screen, and the buy-member
 * button. The guest case checks that nothing is added and that signing in from a video row updates
 * the detail that is already open.
 */
package tv.lanlelia.fitness.ui.series.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import tv.lanlelia.fitness.control.view.FitVideoView;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoActivity;
import tv.lanlelia.fitness.ui.user.UserActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeriesDetailActivityTest {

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

    /**
     * The cast fails at once if the route lands on any other activity.
     */
    private SeriesDetailActivity open(long seriesId) {
        RouteActivity.start(tv.activity(), "mss://series.detail?series_id=" + seriesId);
        tv.press("WAIT");
        return (SeriesDetailActivity) tv.activity();
    }

    @Test
    public void aSignedInUserGetsThePreviewAndTheVideosAndTheSeriesGoesToMyTraining() {
        // Signs in before the detail opens, so the detail loads with a user present.
        tv.press("UP", "CENTER", "WAIT:1000", "SCAN");
        SeriesDetailActivity detail = open(101);

        // The detail comes before the user, yet the preview shows it, with the focus on its frame.
        List<String> texts = tv.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("零基础燃脂", "课程共3节", "从零开始的燃脂训练",
                "购买会员", "第一课 认识燃脂", "时长: 8分0秒", "第三课 组合训练", "时长: 12分30秒")));
        assertFalse(texts.contains("会员专享课程"));
        assertEquals(R.id.activity_series_detail_video_focus_iv, tv.focus().getId());
        // For a signed-in user, opening the detail adds the series to their training, and this
        // toast confirms it.
        assertEquals("已添加到我的训练计划!", tv.toast());

        FitVideoView video = detail.findViewById(R.id.activity_series_detail_video_view);
        tv.press("CENTER");
        assertTrue(video.isFullscreen());
        tv.press("BACK");
        assertFalse(video.isFullscreen());
        assertSame(detail, tv.activity());

        // The row under the preview frame opens its video with the series id.
        tv.press("DOWN", "CENTER");
        assertEquals(SeriesVideoActivity.class, tv.activity().getClass());
        Intent intent = tv.activity().getIntent();
        assertEquals("http://service.example/media/video-1013.mp4", intent.getStringExtra("videoUrl"));
        // The video screen gets both the row's video address and the id of the series it belongs
        // to.
        assertEquals(101, intent.getLongExtra("seriesId", -1));

        // The buy-member button takes a user who is not a member to the purchase tab.
        tv.press("BACK", "UP", "LEFT", "CENTER", "WAIT");
        assertEquals(UserActivity.class, tv.activity().getClass());
        assertEquals(R.id.activity_purchase_tv, tv.focus().getId());
    }

    @Test
    public void aGuestIsNotAddedAndSignsInFromAVideoRowWhichReLaysTheScreenOnce() {
        SeriesDetailActivity detail = open(101);
        assertTrue(tv.texts().contains("零基础燃脂"));
        // A guest gets no added-to-training toast.
        assertNull(tv.toast());

        tv.press("DOWN", "CENTER");
        assertEquals(UserActivity.class, tv.activity().getClass());
        // The sign-in's login-state change reaches the screen before the app returns home.
        long userId = tv.scan();
        // The detail's own user field must already hold the new user's id.
        assertEquals(userId, (long) detail.user.getUserId());
        // Exactly one item decoration means the list was laid out again only once after the login
        // change.
        assertEquals(1, detail.recyclerView.getItemDecorationCount());
    }
}
