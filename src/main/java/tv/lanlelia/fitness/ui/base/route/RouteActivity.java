/*
 * Invisible hop screen that takes a link as intent data and hands links of the app's own scheme to
 * the navigator. It finishes itself in every case. A missing or failing link ends in a toast and a
 * finish. Both finish and startActivity turn off transition animations so the hop is not seen.
 */
package tv.lanlelia.fitness.ui.base.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalsaria.xlog.XLog;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.route.SchemeUtils;
import tv.lanlelia.fitness.ui.base.BaseActivity;

public class RouteActivity extends BaseActivity {

    private static final String TAG = RouteActivity.class.getSimpleName();

    /**
     * Starts this screen with an explicit intent that carries the link as its data; onCreate reads
     * it back from there.
     */
    public static void start(Context context, Uri uri) {
        Intent intent = new Intent(context, RouteActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * A failure while parsing or starting is logged and swallowed, so callers never see an error.
     */
    public static void start(Context context, String uriStr) {
        try {
            start(context, Uri.parse(uriStr));
        } catch (Exception e) {
            XLog.error(TAG, e);
        }
    }

    // 处理Intent uri
    private void handleUri(Uri uri) {
        // Any throwable raised here, including one from the navigator, reaches the catch in
        // onCreate, which shows the illegal-protocol toast.
        if (SchemeUtils.isMssScheme(uri)) {
            // host 为空时在此抛出异常，由 onCreate 按非法协议处理
            uri.getHost().hashCode();
            com.c.c.a.Navigator.with(this)
                    .setUriStr(uri.toString())
                    .navigate();
            this.finish();
        } else {
            // A link this app does not route leaves no empty screen behind.
            this.finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the error paths, so closing this screen never
        // animates.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        if (uri == null) {
            showToast(getString(R.string.error_unknown_protocol));
            finish();
        } else {
            try {
                handleUri(uri);
            } catch (Throwable throwable) {
                showToast(getString(R.string.error_illegal_protocol));
                XLog.error(TAG, "Route uri parse error", throwable);
                finish();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

}
