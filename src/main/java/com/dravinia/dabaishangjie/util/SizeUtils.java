/*
 * Converts dp and sp values to whole pixels with the display density and the font-scaled density.
 */
package com.dravinia.dabaishangjie.util;

/**
 * description:尺寸相关工具类
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        float fontScale = Utils.getApp().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
