/*
 * Connects ChooseMapActivity's @BindView fields and its onViewClicked handler to the views in its
 * layout, and later disconnects them. The constructors find each view by id, store it in the
 * activity's fields and attach debouncing click listeners to the search bar and the locate icon.
 * unbind nulls those fields and removes the listeners, and it can run only once per binding
 * object.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class ChooseMapActivity_ViewBinding implements Unbinder {
    private ChooseMapActivity target;

    private View layoutSearchLocView;
    private View imgLocatingView;

    @UiThread
    public ChooseMapActivity_ViewBinding(ChooseMapActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseMapActivity_ViewBinding(final ChooseMapActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view has the wrong type, and the
        // error message names the field.
        target.mMapviewLocation = Utils.findRequiredViewAsType(source, R.id.mapview_location, "field 'mMapviewLocation'", MapView.class);
        target.mLvLocationNearby = Utils.findRequiredViewAsType(source, R.id.lv_location_nearby, "field 'mLvLocationNearby'", RecyclerView.class);
        target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_search_loc, "field 'mLayoutSearchLoc' and method 'onViewClicked'");
        target.mLayoutSearchLoc = Utils.castView(view, R.id.layout_search_loc, "field 'mLayoutSearchLoc'", LinearLayout.class);
        // The view is kept here so that unbind can detach its listener later.
        layoutSearchLocView = view;
        // Both listeners call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_locating, "field 'mImgLocating' and method 'onViewClicked'");
        target.mImgLocating = Utils.castView(view, R.id.img_locating, "field 'mImgLocating'", ImageView.class);
        imgLocatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMapActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapviewLocation = null;
        target.mLvLocationNearby = null;
        target.mTvCityName = null;
        target.mLayoutSearchLoc = null;
        target.mImgLocating = null;

        layoutSearchLocView.setOnClickListener(null);
        layoutSearchLocView = null;
        imgLocatingView.setOnClickListener(null);
        imgLocatingView = null;
    }
}
