/*
 * Formats a file's length as a human-readable size with three decimals, choosing the unit by
 * powers of 1024.
 */
package com.dravinia.dabaishangjie.util;

import java.io.File;
import java.util.Locale;

/**
 * description:文件相关工具类
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 获取文件大小，如"1.234MB"；文件不存在时返回""
     */
    public static String getFileSize(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        // A null path, a missing path and a directory all return "".
        if (file == null || !file.isFile()) return "";
        long size = file.length();
        // For example, 1536 bytes passes this check, is caught by the next branch and gives
        // "1.500KB". 500 bytes gives "500.000B".
        if (size < 1024) {
            return String.format(Locale.getDefault(), "%.3fB", (double) size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.3fKB", (double) size / 1024);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.3fMB", (double) size / (1024 * 1024));
        } else {
            // Uses the default locale, so the decimal separator can be a comma on some devices.
            return String.format(Locale.getDefault(), "%.3fGB", (double) size / (1024 * 1024 * 1024));
        }
    }
}
