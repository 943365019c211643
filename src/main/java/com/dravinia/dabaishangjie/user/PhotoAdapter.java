/*
 * Drives a picture grid whose cells are the stored file names plus one trailing add cell. attach
 * installs the adapter on a GridView and opens a two-item bottom dialog when the add cell is
 * tapped, calling the activity's takePhoto or choosePhoto. addUploaded parses an upload reply and
 * appends its file name to the same list, then refreshes the grid, which moves the add cell one
 * place along.
 */
package com.dravinia.dabaishangjie.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The uploaded pictures, then one "add" cell that offers taking or choosing a picture.
 */
public class PhotoAdapter extends BaseAdapter {

    /**
     * Used both as the Context for views and images and as the activity that takes or chooses
     * pictures.
     */
    private final BaseActivity mContext;
    /**
     * The caller's list is stored as given, not copied, so names appended by addUploaded also
     * appear in the caller's list.
     */
    private final List<String> images;

    public PhotoAdapter(BaseActivity context, List<String> images) {
        mContext = context;
        this.images = images;
    }

    /** Shows the pictures in the grid; its last cell asks for a photo or a chosen picture. */
    public void attach(GridView grid) {
        grid.setAdapter(this);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 最后一格是添加图片
                if (position == images.size()) {
                    StyledDialog.buildBottomItemDialog(Arrays.asList("拍照", "选择图片"), "好的", new MyItemDialogListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            // This position is the dialog item's index and hides the grid
                            // position: 0 is the first item, take a photo, and 1 is the second,
                            // choose a picture.
                            if (position == 0) {
                                mContext.takePhoto();
                            } else if (position == 1) {
                                mContext.choosePhoto();
                            }
                        }
                    }).setActivity(mContext).show();
                }
            }
        });
    }

    /** An upload's reply carries the picture's file name, which joins the pictures. */
    public void addUploaded(String data) {
        // 上传图片的返回带 filename
        if (data.contains("filename")) {
            try {
                // The name is appended even if it is already in the list, so a repeated reply
                // shows the picture twice.
                images.add(new JSONObject(data).getString("filename"));
                notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        // The extra 1 is the add cell, so an empty list still shows one cell.
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item and returns null.
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as an ImageView, because this method only ever creates
        // ImageView cells.
        ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        // Size and scale are set every time, so a recycled cell always ends up as an 80dp square
        // cropped to fill.
        imageView.setLayoutParams(new GridView.LayoutParams(SizeUtils.dp2px(80), SizeUtils.dp2px(80)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < images.size()) {
            GlideImageLoader.displayImage(mContext, images.get(position), imageView);
        } else {
            // Recycled cells are reset here, so the add cell never keeps an earlier picture.
            imageView.setImageResource(R.mipmap.ic_add_photo);
        }
        return imageView;
    }
}
