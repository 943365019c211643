/*
 * Reads a UTF-8 text file from the app's assets into one string, mainly for JSON such as
 * city.json.
 */
package com.dravinia.dabaishangjie.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * description:文件读写工具类
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * 读取assets目录下的文本文件(如city.json)
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line endings, so lines are joined with no separator. That is
                // harmless for JSON but changes text whose line breaks matter.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a read error the text read so far is returned. That may be empty, and no
            // exception reaches the caller.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
