package tv.lanlelia.fitness.util;

import android.content.Context;
import android.net.Uri;

import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;

public final class LoginGuard {

    public static void runIfVip(final Context context, final com.dalsaria.d.a.a_2 task) {
        runIfVip(context, task, true);
    }

    public static void runIfLoggedIn(final Context context, final com.dalsaria.d.a.a_2 task, final boolean showToast) {
        if (AppSession.getInstance().getCurrentUser().isLogin()) {
            task.a();
        } else {
            if (showToast) {
                ToastUtils.showCenterToast(context, "");
            }
            final Uri.Builder builder = new Uri.Builder();
            builder.encodedPath("mss://user/login");
            builder.appendQueryParameter("open_what", String.valueOf(0));
            RouteActivity.start(context, builder.toString());
        }
    }

    public static void runIfVip(final Context context, final com.dalsaria.d.a.a_2 task, final boolean showToast) {
        runIfLoggedIn(context, () -> {
            if (AppSession.getInstance().getCurrentUser().isVip()) {
                task.a();
            } else {
                if (showToast) {
                    ToastUtils.showCenterToast(context, "");
                }
                final Uri.Builder builder = new Uri.Builder();
                builder.encodedPath("mss://user/login");
                builder.appendQueryParameter("open_what", String.valueOf(1));
                RouteActivity.start(context, builder.toString());
            }
        }, showToast);
    }

}
