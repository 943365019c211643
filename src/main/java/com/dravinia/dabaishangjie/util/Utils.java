/*
 * Holds the Application for the other helpers and tracks live activities through lifecycle
 * callbacks. init must run before getApp, which throws a NullPointerException until then. init
 * clears the activity list and registers callbacks that add each activity when it is created and
 * remove it when it is destroyed.
 */
package com.dravinia.dabaishangjie.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * description:工具类初始化，保存应用上下文并记录存活的Activity
 */
public final class Utils {

    private static Application sApplication;

    // Activities in creation order; an activity leaves the list when it is destroyed.
    public static List<Activity> sActivityList = new LinkedList<>();

    private Utils() {
    }

    public static void init(Context context) {
        // Storing the application context rather than the given context keeps the reference valid
        // after any activity passed in is gone.
        sApplication = (Application) context.getApplicationContext();
        // Activities created before this call are unknown to the new callbacks, so the list starts
        // empty.
        sActivityList.clear();
        sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivityList.remove(activity);
            }
        });
    }

    public static Application getApp() {
        if (sApplication != null) return sApplication;
        throw new NullPointerException("u should init first");
    }
}
