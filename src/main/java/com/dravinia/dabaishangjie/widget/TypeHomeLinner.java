/*
 * A horizontal row that addData rebuilds from a list of ConfigInfo entries, one equal-width cell
 * per entry with an icon loaded by URL through GlideImageLoader above its title. A tap reports the
 * cell's index to the ClickItem held at tap time, so the listener may be set before or after
 * addData, and taps are ignored while none is set.
 */
package com.dravinia.dabaishangjie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

import java.util.List;

/**
 * description:首页分类一行，每格上图标下标题，点击回调格子的位置
 */
public class TypeHomeLinner extends LinearLayout {

    private ClickItem mClickItem;

    public interface ClickItem {
        void onClickItem(int position);
    }

    public TypeHomeLinner(Context context) {
        this(context, null);
    }

    public TypeHomeLinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnClickItem(ClickItem clickItem) {
        mClickItem = clickItem;
    }

    public void addData(Context context, List<ConfigInfo> list) {
        removeAllViews();
        // Sizes scale from dp by the screen density: at density 3 the padding is 24 px and the
        // icon 120 px square.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int padding = (int) (8 * density);
            cell.setPadding(0, padding, 0, padding);

            ImageView icon = new ImageView(context);
            int size = (int) (40 * density);
            cell.addView(icon, new LayoutParams(size, size));
            GlideImageLoader.displayImage(context, list.get(i).getIcon(), icon);

            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(list.get(i).getTitle());
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickItem != null) {
                        mClickItem.onClickItem(position);
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among the cells.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
