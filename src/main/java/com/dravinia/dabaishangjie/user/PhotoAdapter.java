package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SizeUtils;

import java.util.List;

/**
 * The uploaded pictures, then one "add" cell.
 */
public class PhotoAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> images;

    public PhotoAdapter(Context context, List<String> images) {
        mContext = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        imageView.setLayoutParams(new GridView.LayoutParams(SizeUtils.dp2px(80), SizeUtils.dp2px(80)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < images.size()) {
            GlideImageLoader.displayImage(mContext, images.get(position), imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_add_photo);
        }
        return imageView;
    }
}
