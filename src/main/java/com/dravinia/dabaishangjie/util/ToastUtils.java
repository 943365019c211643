/*
 * Shows a long toast from any thread by posting to a Handler on the main looper; the application
 * context is fetched only when the post runs.
 */
package com.dravinia.dabaishangjie.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * description:Toast工具类，可在任意线程调用
 */
public final class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showLong(final CharSequence text) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
