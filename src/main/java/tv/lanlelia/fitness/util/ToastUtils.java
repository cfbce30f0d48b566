/*
 * Shows a short Toast at the centre of the screen with zero offsets.
 */
package tv.lanlelia.fitness.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {

    public static void showCenterToast(final Context context, final String text) {
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
