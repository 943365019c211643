/*
 * Connects SellerHomeActivity's view fields to the views in its layout and sends clicks on four of
 * them to the activity's onViewClicked. The constructor looks up each view by id under a root view
 * and assigns it to the matching field. For the clickable views it also keeps its own reference,
 * so unbind can detach the listener later. unbind may run only once; afterwards the activity's
 * view fields are null and the four clickable views no longer hold a listener that refers to the
 * activity.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.AutoVerticalScrollTextView;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * 卖家主页
 */
public class SellerHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is also how a second
     * unbind call is detected.
     */
    private SellerHomeActivity target;

    /**
     * The clickable views are stored here, apart from the activity's typed fields, because unbind
     * nulls those fields before it removes the listeners.
     */
    private View viewImgSellerLogo;
    private View viewLayoutShopCard;
    private View viewTvGoSettlement;
    private View viewLayoutBottomState;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * required lookups throw.
     */
    @UiThread
    public SellerHomeActivity_ViewBinding(SellerHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException naming the field in the description text, and fields assigned before
     * that point stay set.
     */
    @UiThread
    public SellerHomeActivity_ViewBinding(final SellerHomeActivity target, View source) {
        this.target = target;

        target.mTabLayoutSeller = Utils.findRequiredViewAsType(source, R.id.tabLayout_seller, "field 'mTabLayoutSeller'", TabLayout.class);
        target.mViewpagerSeller = Utils.findRequiredViewAsType(source, R.id.viewpager_seller, "field 'mViewpagerSeller'", ViewPager.class);
        // The view is first found as a plain View so the same reference can be cast into the
        // field, saved for unbind and given the click listener.
        View view = Utils.findRequiredView(source, R.id.img_seller_logo, "field 'mImgSellerLogo' and method 'onViewClicked'");
        target.mImgSellerLogo = Utils.castView(view, R.id.img_seller_logo, "field 'mImgSellerLogo'", ImageView.class);
        viewImgSellerLogo = view;
        // The debouncing listener drops rapid repeat clicks; all four clickable views call the
        // same onViewClicked with the clicked view, so that method has to branch on which view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvDistence = Utils.findRequiredViewAsType(source, R.id.tv_distence, "field 'mTvDistence'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'mTvStartPrice'", TextView.class);
        target.mTvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'mTvShopState'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.stv_notice, "field 'mTvNotice'", AutoVerticalScrollTextView.class);
        target.mLayoutShopTop = Utils.findRequiredViewAsType(source, R.id.layout_shop_top, "field 'mLayoutShopTop'", LinearLayout.class);
        target.mLayoutNoticeSeller = Utils.findRequiredViewAsType(source, R.id.layout_notice_seller, "field 'mLayoutNoticeSeller'", LinearLayout.class);
        target.mImgNotice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'mImgNotice'", ImageView.class);
        target.mLayoutAboveGoods = Utils.findRequiredViewAsType(source, R.id.layout_above_goods, "field 'mLayoutAboveGoods'", FrameLayout.class);
        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
        target.mImgShopCard = Utils.findRequiredViewAsType(source, R.id.img_shop_card, "field 'mImgShopCard'", ImageView.class);
        // The shop card layout follows the same pattern as the logo, cast to FrameLayout and
        // routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_shopCard, "field 'mLayoutShopCard' and method 'onViewClicked'");
        target.mLayoutShopCard = Utils.castView(view, R.id.layout_shopCard, "field 'mLayoutShopCard'", FrameLayout.class);
        viewLayoutShopCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_settlement, "field 'mTvGoSettlement' and method 'onViewClicked'");
        target.mTvGoSettlement = Utils.castView(view, R.id.tv_go_settlement, "field 'mTvGoSettlement'", TextView.class);
        viewTvGoSettlement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom state layout is the fourth and last clickable view; its reference is saved so
        // its listener can be removed.
        view = Utils.findRequiredView(source, R.id.layout_bottom_state, "field 'mLayoutBottomState' and method 'onViewClicked'");
        target.mLayoutBottomState = Utils.castView(view, R.id.layout_bottom_state, "field 'mLayoutBottomState'", LinearLayout.class);
        viewLayoutBottomState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRootRl'", RelativeLayout.class);
        target.mLayoutContainerStore = Utils.findRequiredViewAsType(source, R.id.layout_container_store, "field 'mLayoutContainerStore'", LinearLayout.class);
        target.mTvAlsePay = Utils.findRequiredViewAsType(source, R.id.tv_alse_pay, "field 'mTvAlsePay'", TextView.class);
        target.mTvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'mTvStoreStatus'", TextView.class);
        target.mLayoutStoreBottom = Utils.findRequiredViewAsType(source, R.id.layout_store_bottom, "field 'mLayoutStoreBottom'", LinearLayout.class);
    }

    /**
     * Callers must not call this twice: the first call nulls target, and a second call throws
     * here.
     */
    @Override
    @CallSuper
    public void unbind() {
        SellerHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are, so the binding no longer holds the activity while the
        // rest of the teardown runs.
        this.target = null;

        // Nulls every view field the constructor set, so the activity no longer references its
        // views after unbinding.
        target.mTabLayoutSeller = null;
        target.mViewpagerSeller = null;
        target.mImgSellerLogo = null;
        target.mTvShopName = null;
        target.mTvDistence = null;
        target.mTvDesc = null;
        target.mTvStartPrice = null;
        target.mTvShopState = null;
        target.mTvNotice = null;
        target.mLayoutShopTop = null;
        target.mLayoutNoticeSeller = null;
        target.mImgNotice = null;
        target.mLayoutAboveGoods = null;
        target.mBottomSheetLayout = null;
        target.mImgShopCard = null;
        target.mLayoutShopCard = null;
        target.mTvTotalPrice = null;
        target.mTvGoSettlement = null;
        target.mLayoutBottomState = null;
        target.mRootRl = null;
        target.mLayoutContainerStore = null;
        target.mTvAlsePay = null;
        target.mTvStoreStatus = null;
        target.mLayoutStoreBottom = null;

        // Removing the listeners matters because each anonymous listener captures the activity;
        // the saved view references are then dropped as well.
        viewImgSellerLogo.setOnClickListener(null);
        viewImgSellerLogo = null;
        viewLayoutShopCard.setOnClickListener(null);
        viewLayoutShopCard = null;
        viewTvGoSettlement.setOnClickListener(null);
        viewTvGoSettlement = null;
        viewLayoutBottomState.setOnClickListener(null);
        viewLayoutBottomState = null;
    }
}
