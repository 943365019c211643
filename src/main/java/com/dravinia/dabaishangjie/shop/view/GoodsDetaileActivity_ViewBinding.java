/*
 * Fills GoodsDetaileActivity's twelve annotated view fields from a root view and later clears
 * them. Each field is looked up by its resource id with findRequiredViewAsType, which fails
 * immediately, naming the field, if the view is absent or of another class. The single-argument
 * constructor passes the activity window's decor view as the root, so the activity's layout must
 * already be set. unbind nulls every field and can run only once.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.youth.banner.Banner;

public class GoodsDetaileActivity_ViewBinding implements Unbinder {
  private GoodsDetaileActivity target;

  @UiThread
  public GoodsDetaileActivity_ViewBinding(GoodsDetaileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetaileActivity_ViewBinding(GoodsDetaileActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the failure message when the lookup fails.
    target.mBannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'mBannerDetail'", Banner.class);
    target.mRecyclerSellerComment = Utils.findRequiredViewAsType(source, R.id.recycler_seller_comment, "field 'mRecyclerSellerComment'", RecyclerView.class);
    target.mScrollViewComment = Utils.findRequiredViewAsType(source, R.id.scrollView_comment, "field 'mScrollViewComment'", NestedScrollView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'mTvDecs'", TextView.class);
    target.mImgSub = Utils.findRequiredViewAsType(source, R.id.img_sub, "field 'mImgSub'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mTvAddShop = Utils.findRequiredViewAsType(source, R.id.tv_add_shop, "field 'mTvAddShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetaileActivity target = this.target;
    // target is read into a local and then nulled, so a second unbind reaches this check and
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerDetail = null;
    target.mRecyclerSellerComment = null;
    target.mScrollViewComment = null;
    target.mTvShopName = null;
    target.mTvSaleNum = null;
    target.mTvPrice = null;
    target.mTvScore = null;
    target.mTvDecs = null;
    target.mImgSub = null;
    target.mTvNum = null;
    target.mImgAdd = null;
    target.mTvAddShop = null;
  }
}
