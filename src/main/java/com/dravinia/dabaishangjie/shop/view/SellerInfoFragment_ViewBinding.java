/*
 * Connects SellerInfoFragment's annotated view fields to views under the fragment's inflated
 * layout and sends clicks on the phone and address text views to its onViewClicked. There is only
 * the constructor that takes a source view, because the fragment binds against its own content
 * view rather than a window. unbind nulls the fields and detaches both listeners, and may be
 * called only once.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

/**
 * 卖家信息
 */
public class SellerInfoFragment_ViewBinding implements Unbinder {
    private SellerInfoFragment target;

    /**
     * Kept so unbind can remove the two click listeners after the fragment's fields have been
     * nulled.
     */
    private View viewTvSellerPhone;
    private View viewTvSellerAddress;

    @UiThread
    public SellerInfoFragment_ViewBinding(final SellerInfoFragment target, View source) {
        this.target = target;

        // Both clickable views go to one onViewClicked, which tells them apart by the clicked
        // view's id.
        View view = Utils.findRequiredView(source, R.id.tv_seller_phone, "field 'mTvSellerPhone' and method 'onViewClicked'");
        target.mTvSellerPhone = Utils.castView(view, R.id.tv_seller_phone, "field 'mTvSellerPhone'", TextView.class);
        viewTvSellerPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seller_address, "field 'mTvSellerAddress' and method 'onViewClicked'");
        target.mTvSellerAddress = Utils.castView(view, R.id.tv_seller_address, "field 'mTvSellerAddress'", TextView.class);
        viewTvSellerAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining three views are only looked up, with no listener; a missing id or wrong
        // class throws IllegalStateException.
        target.mTvSellerService = Utils.findRequiredViewAsType(source, R.id.tv_seller_service, "field 'mTvSellerService'", TextView.class);
        target.mLayoutShopLicense = Utils.findRequiredViewAsType(source, R.id.layout_shop_license, "field 'mLayoutShopLicense'", LinearLayout.class);
        target.mLayoutShopAnotherImgs = Utils.findRequiredViewAsType(source, R.id.layout_shop_another_imgs, "field 'mLayoutShopAnotherImgs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerInfoFragment target = this.target;
        // The first call nulls target, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSellerPhone = null;
        target.mTvSellerAddress = null;
        target.mTvSellerService = null;
        target.mLayoutShopLicense = null;
        target.mLayoutShopAnotherImgs = null;

        viewTvSellerPhone.setOnClickListener(null);
        viewTvSellerPhone = null;
        viewTvSellerAddress.setOnClickListener(null);
        viewTvSellerAddress = null;
    }
}
