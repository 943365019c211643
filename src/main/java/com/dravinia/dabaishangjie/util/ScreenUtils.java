/*
 * Returns the screen width and height in pixels from the application's display metrics, so
 * Utils.init must have run first.
 */
package com.dravinia.dabaishangjie.util;

/**
 * description:屏幕相关工具类
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
