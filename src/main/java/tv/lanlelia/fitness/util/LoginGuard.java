/*
 * Runs a task only if the current AppSession user is logged in, or logged in and VIP. Otherwise it
 * can show a centred toast and then routes to the login screen through RouteActivity. Because the
 * VIP check is nested inside the login check, a logged-out user is routed with open_what 0 and a
 * logged-in non-VIP user with open_what 1. Tasks run at once on the calling thread and are not
 * kept for a later retry.
 */
package tv.lanlelia.fitness.util;

import android.content.Context;
import android.net.Uri;

import com.dalsaria.task.Task;

import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;

public final class LoginGuard {

    /**
     * The two-argument overloads always show the toast.
     */
    public static void runIfVip(final Context context, final Task task) {
        runIfVip(context, task, true);
    }

    public static void runIfLoggedIn(final Context context, final Task task) {
        runIfLoggedIn(context, task, true);
    }

    public static void runIfLoggedIn(final Context context, final Task task, final boolean showToast) {
        if (AppSession.getInstance().getCurrentUser().isLogin()) {
            task.execute();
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

    /**
     * showToast governs both the login toast and the VIP toast.
     */
    public static void runIfVip(final Context context, final Task task, final boolean showToast) {
        // Passing the VIP check in as the task means a logged-out user is sent to login before VIP
        // status is ever read.
        runIfLoggedIn(context, () -> {
            if (AppSession.getInstance().getCurrentUser().isVip()) {
                task.execute();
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
