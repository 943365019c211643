/*
 * Static helpers that read the app's label and version name through the shared application from
 * Utils.getApp(), and close every activity tracked in Utils.sActivityList.
 */
package com.dravinia.dabaishangjie.util;

import android.content.pm.PackageManager;

import java.util.List;

/**
 * description:应用相关工具类
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        PackageManager pm = Utils.getApp().getPackageManager();
        return Utils.getApp().getApplicationInfo().loadLabel(pm).toString();
    }

    public static String getAppVersionName() {
        try {
            return Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns null, not an empty string, when the package lookup fails.
            return null;
        }
    }

    /**
     * 退出应用：关闭所有存活的Activity
     */
    public static void exitApp() {
        List<android.app.Activity> list = Utils.sActivityList;
        // Iterating from the end means remove(i) never shifts an entry that has not been visited
        // yet. The list ends up empty after every tracked activity has finish() called on it.
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
            list.remove(i);
        }
    }
}
