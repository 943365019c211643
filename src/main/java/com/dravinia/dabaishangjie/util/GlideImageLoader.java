/*
 * Static helpers that load a URL into an ImageView through Glide, tied to the given context; the
 * longer overload also shows a placeholder resource while loading and an error resource when the
 * load fails.
 */
package com.dravinia.dabaishangjie.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * description:Glide加载网络图片
 */
public class GlideImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
