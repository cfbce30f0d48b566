/*
 * Process-wide singleton that scales pixel sizes from a design resolution to the real screen. init
 * takes the screen size once from DisplayMetrics and picks the design size by orientation.
 * scaleWidth and scaleHeight then scale design pixels by the screen ratio, and setScaledTextSize
 * applies the height ratio to TextView text. init must run first, or the design sizes are still
 * zero.
 */
package com.dalsaria.screen;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ScreenScaler {
    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;
    private boolean initialized = false;

    private ScreenScaler() {

    }

    /**
     * Holder idiom: the JVM creates the instance lazily and under its own locking on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static ScreenScaler INSTANCE = new ScreenScaler();

    }

    public static ScreenScaler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(DisplayMetrics displayMetrics) {
        // Only the first call has any effect; later metrics, e.g. after rotation, are ignored.
        if (!initialized) {
            initialized = true;
            computeSizes(displayMetrics);
        }
    }

    public int scaleWidth(int width) {
        // Example: a screen 480 wide with design 1080 and width 1 gives round(0.44) = 0, which is
        // raised to 1; any non-zero input keeps at least ±1.
        int v = Math.round((float) (screenWidth * width) / designWidth);
        if (v == 0 && width != 0) {
            v = width < 0 ? -1 : 1;
        }
        return v;
    }

    public int scaleHeight(int height) {
        int v = Math.round((float) (screenHeight * height) / designHeight);
        if (v == 0 && height != 0) {
            v = height < 0 ? -1 : 1;
        }
        return v;
    }

    public void computeSizes(DisplayMetrics displayMetrics) {
        // Each size is filled only while it is still 0, so repeat calls keep the earlier values.
        if (screenWidth == 0) {
            screenWidth = displayMetrics.widthPixels;
        }
        if (screenHeight == 0) {
            screenHeight = displayMetrics.heightPixels;
            // Two specific reported heights are swapped for fixed values; any other height is used
            // as reported.
            if (displayMetrics.heightPixels == 672) {
                screenHeight = 720;
            } else if (displayMetrics.heightPixels == 1008) {
                screenHeight = 1080;
            }

        }
        if (designWidth == 0) {
            // A screen wider than tall gets a 1920x1080 design; any other shape, square included,
            // gets 1080x1920.
            designWidth = (screenWidth > screenHeight) ? 1920 : 1080;
        }
        if (designHeight == 0) {
            designHeight = (screenWidth > screenHeight) ? 1080 : 1920;
        }

    }

    public void setScaledTextSize(View view, float textSize) {
        if (view instanceof TextView) {
            // Truncated, not rounded: 40 at design height 1920 on a screen 1280 high gives 26.67,
            // set as 26 raw pixels; views that are not TextViews are ignored.
            int size = (int) (textSize / designHeight * screenHeight);
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
