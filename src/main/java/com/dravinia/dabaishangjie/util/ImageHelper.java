/*
 * Keeps the path of a photo file prepared for the camera and turns a picked image's Uri back into
 * a file path. createCameraFileUri names the file and stores its absolute path in the instance,
 * and getCameraFilePath reads that path once the camera returns. Because the activity may be
 * rebuilt in between, the static save and restore methods carry the path through a Bundle under
 * one fixed key.
 */
package com.dravinia.dabaishangjie.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * description:拍照图片文件路径的记录，以及相册图片Uri转文件路径
 */
public class ImageHelper {

    private static final String KEY_CAMERA_FILE_PATH = "image_helper_camera_file_path";

    private String mCameraFilePath;

    /**
     * 在应用外部文件目录新建拍照图片文件并记下路径，返回交给相机(EXTRA_OUTPUT)的Uri
     */
    public Uri createCameraFileUri(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Only a path is built here; the name carries the current time in milliseconds under the
        // app's external Pictures directory.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mCameraFilePath = file.getAbsolutePath();
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // declared for the app; a content Uri is needed because another app receives it.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    /**
     * 由相册返回的Uri得到图片文件路径
     */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) return null;
        // Uris with the "file" scheme already hold the path; any other Uri is queried for the DATA
        // column, and null comes back when there is no cursor or no row.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = Utils.getApp().getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    public static void onSaveInstanceState(ImageHelper helper, Bundle outState) {
        outState.putString(KEY_CAMERA_FILE_PATH, helper.mCameraFilePath);
    }

    public static void onRestoreInstanceState(ImageHelper helper, Bundle savedInstanceState) {
        helper.mCameraFilePath = savedInstanceState.getString(KEY_CAMERA_FILE_PATH);
    }
}
