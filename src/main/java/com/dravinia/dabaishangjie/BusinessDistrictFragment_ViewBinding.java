/*
 * Binds BusinessDistrictFragment's annotated fields to views in its layout. Clicks on the locate
 * icon, the address row and the go-to-business text are routed to onViewClicked. The constructor
 * looks each view up by id and casts it, failing when the layout lacks one. The three clickable
 * views are also kept here, so unbind can detach their listeners. unbind nulls every field on the
 * fragment, which is what the fragment's later null checks on mRecyclerBusiness and mBmapView
 * detect.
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

public class BusinessDistrictFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private BusinessDistrictFragment target;

    /**
     * Kept only so that unbind can remove the click listener installed on this view.
     */
    private View imgLocView;
    private View layoutChooseAddressView;
    private View tvGoBusinessView;

    @UiThread
    public BusinessDistrictFragment_ViewBinding(final BusinessDistrictFragment target, View source) {
        this.target = target;
        // bmapView
        target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
        // imgLoc
        View view = Utils.findRequiredView(source, R.id.img_loc, "field 'mImgLoc' and method 'onViewClicked'");
        // One lookup serves both the field and the click handler; the cast checks that the view
        // really is an ImageView.
        target.mImgLoc = Utils.castView(view, R.id.img_loc, "field 'mImgLoc'", ImageView.class);
        imgLocView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // recyclerBusiness
        target.mRecyclerBusiness = Utils.findRequiredViewAsType(source, R.id.recycler_business, "field 'mRecyclerBusiness'", RecyclerView.class);
        // layoutChooseAddress
        view = Utils.findRequiredView(source, R.id.layout_choose_address, "field 'mLayoutChooseAddress' and method 'onViewClicked'");
        target.mLayoutChooseAddress = Utils.castView(view, R.id.layout_choose_address, "field 'mLayoutChooseAddress'", LinearLayout.class);
        layoutChooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvAddress
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // tvBusinessName
        target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
        // tvBusinessDistence
        target.mTvBusinessDistence = Utils.findRequiredViewAsType(source, R.id.tv_business_distence, "field 'mTvBusinessDistence'", TextView.class);
        // tvDistenceTime
        target.mTvDistenceTime = Utils.findRequiredViewAsType(source, R.id.tv_distence_time, "field 'mTvDistenceTime'", TextView.class);
        // imgBusinessLogo
        target.mImgBusinessLogo = Utils.findRequiredViewAsType(source, R.id.img_business_logo, "field 'mImgBusinessLogo'", ImageView.class);
        // tvBusinessDesc
        target.mTvBusinessDesc = Utils.findRequiredViewAsType(source, R.id.tv_business_desc, "field 'mTvBusinessDesc'", TextView.class);
        // tvGoBusiness
        view = Utils.findRequiredView(source, R.id.tv_go_business, "field 'mTvGoBusiness' and method 'onViewClicked'");
        target.mTvGoBusiness = Utils.castView(view, R.id.tv_go_business, "field 'mTvGoBusiness'", TextView.class);
        tvGoBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // layoutBottomBusiness
        target.mLayoutBottomBusiness = Utils.findRequiredViewAsType(source, R.id.layout_bottom_business, "field 'mLayoutBottomBusiness'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessDistrictFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so callbacks that outlive the view
        // must check them, as showData and the location listener do.
        target.mBmapView = null;
        target.mImgLoc = null;
        target.mRecyclerBusiness = null;
        target.mLayoutChooseAddress = null;
        target.mTvAddress = null;
        target.mTvBusinessName = null;
        target.mTvBusinessDistence = null;
        target.mTvDistenceTime = null;
        target.mImgBusinessLogo = null;
        target.mTvBusinessDesc = null;
        target.mTvGoBusiness = null;
        target.mLayoutBottomBusiness = null;

        // Listeners are removed so the detached views can no longer call into the fragment.
        imgLocView.setOnClickListener(null);
        imgLocView = null;
        layoutChooseAddressView.setOnClickListener(null);
        layoutChooseAddressView = null;
        tvGoBusinessView.setOnClickListener(null);
        tvGoBusinessView = null;
    }
}
