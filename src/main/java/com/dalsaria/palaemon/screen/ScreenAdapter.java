/*
 * Scales design-space pixel sizes to the real screen. init must run first, since before it the
 * stored screen sizes are 0 and every scale method returns 0.
 */
package com.dalsaria.palaemon.screen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕适配工具
 * 按实际屏幕分辨率与设计分辨率(1920x1080)的比例换算像素:
 * 结果长度 = 实际屏幕长度 * 设计稿长度 / 设计屏幕长度
 * <p>
 */
public class ScreenAdapter {

    /**
     * 设计分辨率,基于1920x1080屏幕
     */
    private static int designWidth = 1920;
    private static int designHeight = 1080;

    private static int screenWidth;
    private static int screenHeight;
    private static float scaledDensity;

    public static int scaleWidth(int px) {
        // Integer math truncates: on a 1280-pixel-wide screen, 100 becomes 1280*100/1920 = 66.
        return (screenWidth * px) / designWidth;
    }

    public static int scaleHeight(int py) {
        return (screenHeight * py) / designHeight;
    }

    /**
     * 按照宽高中较短一边的比例缩放
     *
     * @param size 设计稿上的尺寸
     * @return 实际屏幕上的尺寸
     */
    public static int scaleUniform(int size) {
        // Uses the shorter side on both the screen and the design: on 1280x720, 30 becomes
        // 720*30/1080 = 20.
        return (Math.min(screenWidth, screenHeight) * size) / Math.min(designWidth, designHeight);
    }

    public static void init(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        scaledDensity = displayMetrics.scaledDensity;
        // Only these two heights are rewritten; any other height is kept as reported.
        if (screenHeight == 672) {
            //将非标准高度修正为接近的标准高度
            screenHeight = 720;
        } else if (screenHeight == 1008) {
            screenHeight = 1080;
        }
    }


}
