/*
 * A ListView subclass that adds only the three usual view constructors, each passing its arguments
 * straight to ListView, so it behaves as a plain ListView.
 */
package com.dravinia.dabaishangjie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * description:分组商品列表(适配器为分组适配器，每组一行标题加若干商品行)
 */
public class PinnedHeaderListView extends ListView {

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
