/*
 * Measures a view's rectangle in window coordinates and resizes a rect about its centre, as used
 * to fit a focus frame to a scaled view.
 */
package com.dalsaria.palaemon.focus;

import android.graphics.Rect;
import android.view.View;

public class FocusRectHelper {
    /**
     * Changes and returns the given rect. Example: width 100 at left 0, ratio 1.2 gives width 120,
     * shifted 10 left to span -10 to 110.
     */
    public Rect scaleRect(Rect rect, float ratio) {
        final int width = rect.right - rect.left;
        final int scaleWidth = (int) (width * ratio);
        final int height = rect.bottom - rect.top;
        final int scaleHeight = (int) (height * ratio);

        rect.right = rect.left + scaleWidth;
        rect.bottom = rect.top + scaleHeight;

        int left = (int) -((scaleWidth - width) / 2.0f + 0.5f);
        int top = (int) -((scaleHeight - height) / 2.0f + 0.5f);
        rect.offset(left, top);
        return rect;
    }

    /**
     * 返回 View 在窗口中的区域
     */
    public Rect getViewRect(View view) {
        Rect rect = new Rect();
        final int[] location = new int[2];

        view.getLocationInWindow(location);

        rect.left = location[0];
        rect.right = rect.left + view.getWidth();
        rect.top = location[1];
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }
}
