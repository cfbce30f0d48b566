/*
 * Drives the home screen through standin.Tv, which starts the app, presses remote keys and waits,
 * and checks the cover flow, the header, the clock and the update flow. home() starts the app and
 * dismisses the update dialog that the server offers, so most tests begin on a plain MainActivity;
 * the update test starts without home() so it can use that dialog. tearDown stops tv and clears
 * any computation scheduler handler a test swapped in.
 */
package tv.lanlelia.fitness.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.provider.app.event.LoginStateEvent;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.support.bus.EventBus;
import tv.lanlelia.fitness.provider.util.ServerTime;
import tv.lanlelia.fitness.ui.main.coverflow.CoverFlowAdapter;
import tv.lanlelia.fitness.ui.main.coverflow.FancyCoverFlow;
import tv.lanlelia.fitness.ui.series.list.SeriesListActivity;
import tv.lanlelia.fitness.ui.user.UserActivity;
import tv.lanlelia.fitness.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Null until Tv.start runs, so tearDown only stops a Tv that was started.
     */
    private Tv tv;

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        if (tv != null) {
            tv.stop();
        }
    }

    /** Starts the app and cancels the update dialog the server offers. */
    private MainActivity home() throws Exception {
        tv = Tv.start();
        // After the wait the update dialog is showing; RIGHT then CENTER is the key path that
        // cancels it, and the null check fails if the dialog is still there.
        tv.press("WAIT:3000", "RIGHT", "CENTER");
        assertNull(tv.dialog());
        return (MainActivity) tv.activity();
    }

    private static boolean shows(Drawable drawable, int resId) {
        // Compares drawables by the resource they were created from, so states can be told apart
        // without comparing pixels.
        return shadowOf(drawable).getCreatedFromResId() == resId;
    }

    private static boolean highlighted(View card) {
        boolean masked = card.findViewById(R.id.adapter_fancy_cover_flow_masker_iv).getVisibility() == View.VISIBLE;
        boolean tags = card.findViewById(R.id.adapter_fancy_cover_flow_tag_list_ll).getVisibility() == View.VISIBLE;
        int bottom = ((ColorDrawable) card.findViewById(R.id.adapter_fancy_cover_flow_bottom_rl).getBackground()).getColor();
        // A card's three signs of highlighting must agree: tags shown, mask hidden, and the bottom
        // colour 0x66000000. If any one of them disagrees the assertion fails, so the result
        // always describes one consistent state.
        assertEquals(tags, !masked);
        assertEquals(tags, bottom == 0x66000000);
        return tags;
    }

    @Test
    public void coverFlowHighlightsTheSelectedModuleAndOpensItsLink() throws Exception {
        MainActivity home = home();
        FancyCoverFlow coverFlow = home.findViewById(R.id.activity_main_fancy_cover_flow);
        CoverFlowAdapter adapter = (CoverFlowAdapter) coverFlow.getAdapter();
        // yoga holds the view selected at start, so it can be checked again after the selection
        // moves.
        View yoga = coverFlow.getSelectedView();
        assertEquals("瑜伽", adapter.getModule(coverFlow.getSelectedItemPosition()).getName());
        assertTrue(highlighted(yoga));

        // LEFT moves the selection to the previous module, and the card that was selected before
        // must lose its highlight.
        tv.press("LEFT");
        assertEquals("我的训练", adapter.getModule(coverFlow.getSelectedItemPosition()).getName());
        assertTrue(highlighted(coverFlow.getSelectedView()));
        assertFalse(highlighted(yoga));

        // A guest's "my training" goes to the sign-in panel.
        tv.press("CENTER");
        assertEquals(UserActivity.class, tv.activity().getClass());
        assertEquals(0, tv.activity().getIntent().getIntExtra("open_what", -1));

        // A course link carries the module's names.
        tv.press("BACK", "RIGHT", "CENTER");
        Intent course = tv.activity().getIntent();
        assertEquals(SeriesListActivity.class, tv.activity().getClass());
        assertEquals(2L, course.getLongExtra("courseId", -1));
        assertEquals("瑜伽", course.getStringExtra("moduleName"));
        assertEquals("YOGA", course.getStringExtra("moduleEnglishName"));
    }

    @Test
    public void headerShowsTheUserAndFollowsTheLoginState() throws Exception {
        MainActivity home = home();
        TextView nickname = home.findViewById(R.id.activity_main_nickname_iv);
        View avatarFrame = home.findViewById(R.id.activity_main_avatar_frame_iv);
        assertEquals("未登录", nickname.getText().toString());
        assertTrue(shows(((ImageView) home.findViewById(R.id.activity_main_vip_iv)).getDrawable(), R.drawable.ic_not_vip));

        tv.press("UP");
        // UP moves focus from the cover flow to the avatar frame, whose background switches to the
        // focus shape; DOWN moves focus away and restores the plain frame.
        assertSame(avatarFrame, tv.focus());
        assertTrue(shows(avatarFrame.getBackground(), R.drawable.shape_main_user_avatar_focus));
        tv.press("DOWN");
        assertTrue(shows(avatarFrame.getBackground(), R.drawable.shape_avatar_frame));

        // The wait lets UserActivity open. The cover flow's adapter is kept so the test can show
        // it gets replaced after sign-in.
        tv.press("UP", "CENTER", "WAIT:1000");
        assertEquals(UserActivity.class, tv.activity().getClass());
        assertEquals(0, tv.activity().getIntent().getIntExtra("open_what", -1));
        Object modules = ((FancyCoverFlow) home.findViewById(R.id.activity_main_fancy_cover_flow)).getAdapter();
        // tv.scan completes the QR sign-in from outside the app and returns the new user's id; the
        // wait gives the login event time to reach the home screen.
        long userId = tv.scan();
        tv.press("WAIT:2000");

        // The sign-in's event switched the app to the user and reloaded the header and modules.
        assertSame(home, tv.activity());
        User user = AppSession.getInstance().getCurrentUser();
        assertEquals(userId, (long) user.getUserId());
        // After the switch, the session and the application hold the same user component.
        assertSame(AppSession.getInstance().userComponent, MeiApplication.instance.userComponent);
        assertEquals(user.getName(), nickname.getText().toString());
        assertFalse("未登录".equals(user.getName()));
        // A new adapter shows that the modules were reloaded for this user, not just redrawn.
        assertNotSame(modules, ((FancyCoverFlow) home.findViewById(R.id.activity_main_fancy_cover_flow)).getAdapter());

        // Posting the not-logged-in event directly switches the app back to user 9999999 and
        // returns the header to its signed-out text.
        EventBus.getInstance().post(new LoginStateEvent(User.USER_NOT_LOGIN));
        tv.press("WAIT:500");
        assertEquals(9999999L, (long) AppSession.getInstance().getCurrentUser().getUserId());
        assertEquals("未登录", nickname.getText().toString());
    }

    @Test
    public void clockShowsServerTimeAndRefreshesEachMinute() throws Exception {
        TestScheduler clock = new TestScheduler();
        // This must be set before home() so that the clock's interval is created on the
        // TestScheduler; tearDown removes the handler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MainActivity home = home();
        TextView time = home.findViewById(R.id.activity_main_time_tv);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        long now = ServerTime.now();
        // The label may show the previous minute: if it was formatted at 10:59:59.9 and now was
        // read at 11:00:00.1, it reads 10:59 while format(now) gives 11:00, so either value is
        // accepted.
        assertTrue(time.getText().toString(), Arrays.asList(format.format(now - 60000), format.format(now))
                .contains(time.getText().toString()));
        ImageView dayNight = home.findViewById(R.id.activity_main_day_night_iv);
        assertTrue(shows(dayNight.getDrawable(), DateUtils.isNightTime() ? R.drawable.ic_night : R.drawable.ic_day));

        // triggerActions runs whatever is due at time zero, and then the label is cleared so the
        // next refresh can be seen.
        clock.triggerActions();
        tv.waitMs(100);
        time.setText("");
        // At 59 seconds nothing has fired, so the label stays empty; at 60 seconds the one-minute
        // tick rewrites it with the server time.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        tv.waitMs(100);
        assertEquals("", time.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        tv.waitMs(100);
        assertEquals(format.format(ServerTime.now()), time.getText().toString());
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        tv = Tv.start();
        // home() is not used here, so the update dialog stays open for this test.
        tv.press("WAIT:3000");
        MainActivity home = (MainActivity) tv.activity();
        Dialog dialog = tv.dialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(tv.texts().toString(), tv.texts().contains("版本更新v2.0.0"));

        // CENTER accepts the update. The progress dialog reaches 100% and closes, and the
        // downloaded apk is handed out as a view intent with the package-archive type.
        tv.press("CENTER", "WAIT:1000");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在下载100%", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
        // tv.outside collects the intents sent outside the app, and the last of them is the
        // install request.
        Intent install = tv.outside.get(tv.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("fitness-2.0.0.apk", apk.getName());
        assertTrue(apk.length() > 0);

        // A failed download closes the progress and says so.
        int handedOut = tv.outside.size();
        // onDownloadProgress(0) shows the progress dialog again, so the test can see it close when
        // the download fails.
        home.onDownloadProgress(0);
        assertTrue(progress.isShowing());
        // An AppUpdate carrying only an apkUrl, one this test expects to fail to download, is
        // passed straight to the presenter without going through the dialog.
        home.presenter.downloadUpdate(new Gson().fromJson("{apkUrl:'http://app-server.example/apk/none.txt'}", AppUpdate.class));
        tv.waitMs(500);
        assertFalse(progress.isShowing());
        // On failure the progress dialog closes, a toast reports the failure, and no install
        // intent is sent.
        assertEquals("应用下载失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(handedOut, tv.outside.size());
    }
}
