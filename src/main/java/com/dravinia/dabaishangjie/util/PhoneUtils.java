/*
 * Opens the dialer with a number filled in, without placing the call; the new-task flag is needed
 * because the start comes from the application context.
 */
package com.dravinia.dabaishangjie.util;

import android.content.Intent;
import android.net.Uri;

/**
 * description:手机相关工具类
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 跳至拨号界面
     */
    public static void dial(String phoneNumber) {
        Utils.getApp().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
