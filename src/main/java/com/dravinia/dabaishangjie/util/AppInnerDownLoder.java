/*
 * Two static helpers for in-app updates: reading the installed version code, and queueing an APK
 * download with the system DownloadManager. The download runs in the background under the system
 * service, with progress and completion shown as a notification.
 */
package com.dravinia.dabaishangjie.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

/**
 * description:应用内更新，下载新版本安装包
 */
public class AppInnerDownLoder {

    /**
     * 本地版本号(versionCode)
     */
    public static int getLocalVersion(Context context) {
        try {
            // Reads the installed versionCode of this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns 0 if the package lookup fails, so any real version code compares as newer.
            return 0;
        }
    }

    /**
     * 用系统下载管理器把安装包下载到应用的外部文件目录，进度和结果显示在通知栏
     */
    public static void downLoadApk(Context context, String url, String appName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(appName);
        // The package-archive MIME type marks the downloaded file as an Android APK.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves to the Downloads folder inside the app-specific external files directory, named
        // appName + ".apk". A later download with the same name targets the same path.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue only queues the request and returns. The actual download happens later in the
        // system service.
        manager.enqueue(request);
    }
}
