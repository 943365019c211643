/*
 * Reads the active network from the system ConnectivityManager through the application context
 * held by Utils, so Utils.init must have run first. isConnected and getNetworkType both start from
 * that one lookup, and a missing manager or no active network counts as no network.
 */
package com.dravinia.dabaishangjie.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * description:网络相关工具类
 */
public final class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    private NetworkUtils() {
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 获取当前网络类型
     */
    public static NetworkType getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        // Availability, not connection, decides here, so a network that is available but still
        // connecting gets its type from this method while isConnected returns false.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_MOBILE;
        }
        // Any other transport type falls through to unknown.
        return NetworkType.NETWORK_UNKNOWN;
    }

    /**
     * 打开网络设置界面
     */
    public static void openWirelessSettings() {
        // The application context is not an activity, so the new-task flag is required to start a
        // screen from it.
        Utils.getApp().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
