/*
 * One helper that draws a line of text onto a copy of a bitmap, leaving the source bitmap
 * unchanged.
 */
package com.dravinia.dabaishangjie.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * description:图片相关工具类
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 给图片加文字水印，文字左上角在(x, y)，返回新的图片
     */
    public static Bitmap addTextWatermark(Bitmap src, String content, int textSize, int color, float x, float y) {
        // Drawing needs a mutable copy; a bitmap with no config is copied as ARGB_8888.
        Bitmap ret = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        Canvas canvas = new Canvas(ret);
        // drawText takes y as the text baseline, so adding textSize moves it down: y 10 with size
        // 24 draws on baseline 34.
        canvas.drawText(content, x, y + textSize, paint);
        return ret;
    }
}
