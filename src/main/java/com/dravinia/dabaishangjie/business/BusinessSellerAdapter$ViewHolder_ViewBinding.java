/*
 * Finds the seven views of a seller list row, including the rating bar, and stores each one in its
 * ViewHolder field; unbind sets them all back to null. Unbind works once per binding: the first
 * call clears target, so a second call finds null and throws.
 */
package com.dravinia.dabaishangjie.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class BusinessSellerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessSellerAdapter.ViewHolder target;

  @UiThread
  public BusinessSellerAdapter$ViewHolder_ViewBinding(BusinessSellerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from rv_business_seller_item or the view has another
    // class. So a layout change must keep every id and view type listed here.
    target.mImgLogoSeller = Utils.findRequiredViewAsType(source, R.id.img_logo_seller, "field 'mImgLogoSeller'", ImageView.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvDistence = Utils.findRequiredViewAsType(source, R.id.tv_distence, "field 'mTvDistence'", TextView.class);
    target.mTvQisong = Utils.findRequiredViewAsType(source, R.id.tv_qisong, "field 'mTvQisong'", TextView.class);
    target.mTvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'mTvShopState'", TextView.class);
    // The rating bar is looked up as a RatingBar, so the view with this id must be one.
    target.mRbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mRbComment'", RatingBar.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSellerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogoSeller = null;
    target.mTvSellerName = null;
    target.mTvDistence = null;
    target.mTvQisong = null;
    target.mTvShopState = null;
    target.mRbComment = null;
    target.mTvCommentNum = null;
  }
}
