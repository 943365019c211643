/*
 * Loads banner images with Glide. An Integer path is loaded as a drawable resource id; any other
 * object is turned into text and loaded as an address.
 */
package com.dravinia.dabaishangjie.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * description:轮播图的图片加载，图片为网络地址(String)或本地资源id(Integer)
 */
public class GlideImageBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) {
            Glide.with(context).load((Integer) path).into(imageView);
        } else {
            // A null path is not an Integer, so it becomes the text "null" here.
            Glide.with(context).load(String.valueOf(path)).into(imageView);
        }
    }
}
