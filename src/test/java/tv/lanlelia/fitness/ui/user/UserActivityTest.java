/*
 * Covers the user screen: QR sign-in, the member tab's figures and their formats, the purchase tab
 * for non-VIPs, the tutor-code keypad, the about tab, and sign-out. Every test starts the app and
 * gets past the splash and update dialog in startTv. signIn and restart are shared steps. restart
 * relaunches the app on the same base context so that tests can check that sign-in and sign-out
 * survive a new start.
 */
package tv.lanlelia.fitness.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.List;

import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.util.LoginGuard;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserActivityTest {

    /**
     * One day in milliseconds, 86400000, used to place a VIP end date.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private Tv tv;

    @Before
    public void startTv() throws Exception {
        tv = Tv.start();
        // The splash, then the home screen with the update dialog, which is cancelled.
        tv.press("WAIT:3000", "RIGHT", "CENTER");
    }

    @After
    public void stopTv() {
        tv.stop();
    }

    /** The avatar opens the user screen; the phone scans its QR code. */
    private long signIn() {
        tv.press("UP", "CENTER", "WAIT:1000");
        // The returned id is matched later against the user name shown, which is the fixed prefix
        // followed by this id.
        long userId = tv.scan();
        // The home screen, resumed, lets the avatar take focus after half a second.
        tv.press("WAIT:1000");
        return userId;
    }

    /** The app closed with BACK and started anew on the same device: its prefs and databases. */
    private void restart() {
        tv.press("BACK");
        // No activity left shows that BACK closed the last screen.
        assertNull(tv.activity());
        // A new MeiApplication is attached by reflection to the running app's base context, so it
        // reads the same preferences and databases that a real new start would; attach is not
        // public API, hence the reflection.
        MeiApplication app = new MeiApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        // The launcher intent needs NEW_TASK because it is started from an Application context.
        app.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The same splash and update-dialog steps as startTv, so the home screen is in front
        // again.
        tv.press("WAIT:3000", "RIGHT", "CENTER");
        assertEquals(MainActivity.class, tv.activity().getClass());
    }

    @Test
    public void guestScansTheSignInQrCodeAndTheAppReturnsHomeAsThatUserThenStartsAsThem() {
        tv.press("UP", "CENTER", "WAIT:1000");

        assertEquals(UserActivity.class, tv.activity().getClass());
        assertEquals(R.id.activity_user_center_tv, tv.focus().getId());
        assertEquals(Arrays.asList("个人中心", "关于我们"), tv.texts());
        // The QR code must carry the server's sign-in address with a uniqueCode parameter.
        assertTrue(tv.qrCode(), tv.qrCode().startsWith("http://app-server.example/weixin/login?uniqueCode="));

        long userId = tv.scan();

        assertEquals(MainActivity.class, tv.activity().getClass());
        assertEquals("健身达人" + userId, tv.texts().get(0));
        // The name is still shown after restart, so sign-in is stored and not held only in memory.
        restart();
        assertEquals("健身达人" + userId, tv.texts().get(0));
    }

    @Test
    public void memberTabShowsTheUserAndTheVipLineAndCalorieRules() {
        long userId = signIn();
        // Reopens the user screen while signed in, which lands on the member tab.
        tv.press("UP", "CENTER", "WAIT:1000");

        List<String> texts = tv.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("个人中心", "购买会员", "导师码", "关于我们",
                "健身达人" + userId, "您还不是VIP会员，请前往充值！", "前往充值", "0 天", "0 次", "0 卡", "退出登录")));

        // Within 7 days of the end the VIP line counts the days left, in red; over 10000 calories
        // read as kilocalories; a tutor number gets its line and hides the tutor tab.
        User user = new User(userId);
        user.setName("健身达人" + userId);
        user.setTutorNo("12345");
        // Three and a half days ahead; the line then shows 3 days, so the half day is dropped.
        user.setExpired(System.currentTimeMillis() + 3 * DAY + DAY / 2);
        user.setTrainingDays(4);
        user.setTrainingCount(9);
        // 12345 calories shows as 12 千卡, while 10000 further down stays in plain 卡, so the switch
        // to kilocalories starts above 10000, not at it.
        user.setCalories(12345L);
        ((UserActivity) tv.activity()).showUser(user);
        tv.waitMs(0);

        texts = tv.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("导师码：12345", "您的VIP会员还有3天到期!",
                "4 天", "9 次", "12 千卡")));
        // The bare tutor tab label is gone once a tutor number is set.
        assertFalse(texts.contains("导师码"));
        TextView expired = tv.activity().findViewById(R.id.include_user_info_expired_tv);
        // Opaque red, ARGB 0xFFFF0000, marks an end date within 7 days.
        assertEquals(0xFFFF0000, expired.getCurrentTextColor());
        user.setCalories(10000L);
        ((UserActivity) tv.activity()).showUser(user);
        assertTrue(tv.texts().contains("10000 卡"));
    }

    @Test
    public void nonVipUserIsSentToThePurchaseTabWithItsPricesAndOriginalPrices() {
        signIn();

        // The action throws if run, so the test passes only when runIfVip withholds it from a
        // non-VIP user and opens the purchase tab instead.
        LoginGuard.runIfVip(tv.activity(), () -> {
            throw new AssertionError("not a VIP");
        }, false);
        tv.press("WAIT:1000");

        assertEquals(UserActivity.class, tv.activity().getClass());
        assertEquals(R.id.activity_purchase_tv, tv.focus().getId());
        List<String> texts = tv.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("月度会员", "30天畅享全部课程", "¥19.0", "原价¥30.0",
                "季度会员", "¥49.0", "原价¥90.0", "年度会员", "¥168.0", "原价¥360.0")));
        // findViewById returns the first price row's original price; its paint must carry the
        // strike-through flag.
        TextView originPrice = tv.activity().findViewById(R.id.adapter_purchase_origin_price_tv);
        assertTrue((originPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void tutorKeypadTakesFiveDigitsAndBindsThem() {
        signIn();
        // From the member tab, two DOWNs reach the tutor tab, third in the tab list.
        tv.press("UP", "CENTER", "WAIT:1000", "DOWN", "DOWN", "WAIT");
        TextView tutorNo = tv.activity().findViewById(R.id.layout_tutor_no_tv);

        // The keypad's 7, three times; then confirm (below 9, right of 0) with too few digits.
        tv.press("RIGHT", "CENTER", "CENTER", "CENTER", "DOWN", "RIGHT", "RIGHT", "CENTER");
        assertEquals("777", tutorNo.getText().toString());
        // Confirming with three digits keeps them and warns that five are needed.
        assertEquals("请输入5位导师码", tv.toast());
        // Delete one, then 0 four times: the fifth digit is the last taken.
        tv.press("LEFT", "LEFT", "CENTER", "RIGHT", "CENTER", "CENTER", "CENTER", "CENTER");
        // 77 plus four zeros gives 77000, so the fourth 0 is ignored once five digits are in.
        assertEquals("77000", tutorNo.getText().toString());
        // Confirming with five digits binds the code, and focus then moves to the purchase tab.
        tv.press("RIGHT", "CENTER", "WAIT");

        assertEquals(R.id.activity_purchase_tv, tv.focus().getId());
        tv.press("UP", "WAIT");
        List<String> texts = tv.texts();
        assertTrue(texts.toString(), texts.contains("导师码：77000"));
        assertFalse(texts.contains("导师码"));
    }

    @Test
    public void aboutTabShowsTheServersTextAndTheAppsVersion() throws Exception {
        tv.press("UP", "CENTER", "WAIT:1000", "DOWN", "WAIT");

        // The expected version is read from the package manager, so the test holds for any build.
        String version = tv.activity().getPackageManager().getPackageInfo(tv.activity().getPackageName(), 0).versionName;
        assertEquals(Arrays.asList("个人中心", "关于我们", "当前版本" + version,
                "客服电话: 400-000-0000 客服微信: fitness-tv 工作时间: 每天 9:00-21:00"), tv.texts());
    }

    @Test
    public void logOutReturnsHomeAsTheGuestWhomTheNextStartRestores() {
        signIn();
        // Two RIGHTs from the member tab reach the sign-out button.
        tv.press("UP", "CENTER", "WAIT:1000", "RIGHT", "RIGHT");
        assertEquals(R.id.layout_user_info_login_out_tv, tv.focus().getId());

        tv.press("CENTER", "WAIT");

        assertEquals(MainActivity.class, tv.activity().getClass());
        assertEquals("未登录", tv.texts().get(0));
        restart();
        // Still a guest after restart, so sign-out clears the stored session as well.
        assertEquals("未登录", tv.texts().get(0));
    }
}
