/*
 * Wires the seven view fields of a ShopAdapter.ViewHolder to the views of a seller row, and drops
 * them on unbind. The fields cover the logo, name, distance, minimum and delivery price text,
 * state, rating bar and comment count.
 */
package com.dravinia.dabaishangjie.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class ShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ViewHolder target;

  @UiThread
  public ShopAdapter$ViewHolder_ViewBinding(ShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A row layout that lacks one of these ids, or holds it as another
    // class, throws IllegalStateException with the quoted field name.
    target.mImgLogoSeller = Utils.findRequiredViewAsType(source, R.id.img_logo_seller, "field 'mImgLogoSeller'", ImageView.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvDistence = Utils.findRequiredViewAsType(source, R.id.tv_distence, "field 'mTvDistence'", TextView.class);
    target.mTvQisong = Utils.findRequiredViewAsType(source, R.id.tv_qisong, "field 'mTvQisong'", TextView.class);
    target.mTvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'mTvShopState'", TextView.class);
    // mRbComment is cast to RatingBar, so the rb_comment view must be a RatingBar or a subclass of
    // it.
    target.mRbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mRbComment'", RatingBar.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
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
