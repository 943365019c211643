/*
 * Binds each view field of MyOrderAdapter.ViewHolder to its child view in an inflated order row,
 * and later clears them. The constructor finds nineteen views in source by id, checks that each is
 * present and of the expected class, and stores it on the target holder. unbind nulls those same
 * fields and drops its reference to the holder. A second unbind call therefore finds no target and
 * throws.
 */
package com.dravinia.dabaishangjie.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is absent from source or the view is not of the given class, the lookup throws with
    // the quoted field name in its message. A layout that lacks any of these ids therefore fails
    // when the row is created, not later when bindData touches the field.
    target.mImgShoLogo = Utils.findRequiredViewAsType(source, R.id.img_sho_Logo, "field 'mImgShoLogo'", ImageView.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mImgLogo1 = Utils.findRequiredViewAsType(source, R.id.img_logo1, "field 'mImgLogo1'", ImageView.class);
    target.mTvGoodsName1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name1, "field 'mTvGoodsName1'", TextView.class);
    target.mTvGoodsPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price1, "field 'mTvGoodsPrice1'", TextView.class);
    target.mTvGoodsRule1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_rule1, "field 'mTvGoodsRule1'", TextView.class);
    target.mTvGoodsNum1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_num1, "field 'mTvGoodsNum1'", TextView.class);
    target.mImgLogo2 = Utils.findRequiredViewAsType(source, R.id.img_logo2, "field 'mImgLogo2'", ImageView.class);
    target.mTvGoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name2, "field 'mTvGoodsName2'", TextView.class);
    target.mTvGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'mTvGoodsPrice2'", TextView.class);
    target.mTvGoodsRule2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_rule2, "field 'mTvGoodsRule2'", TextView.class);
    target.mTvGoodsNum2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_num2, "field 'mTvGoodsNum2'", TextView.class);
    target.mTvTotalCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_count_price, "field 'mTvTotalCountPrice'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'mTvBtn1'", TextView.class);
    target.mTvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'mTvBtn2'", TextView.class);
    target.mLayoutTwoGoods = Utils.findRequiredViewAsType(source, R.id.layout_two_goods, "field 'mLayoutTwoGoods'", LinearLayout.class);
    // The divider is bound as a plain View, so only its presence is checked and no type check
    // applies.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call sees null at the check
    // above.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the holder no longer references the
    // row views after unbinding.
    target.mImgShoLogo = null;
    target.mTvSellerName = null;
    target.mTvOrderState = null;
    target.mImgLogo1 = null;
    target.mTvGoodsName1 = null;
    target.mTvGoodsPrice1 = null;
    target.mTvGoodsRule1 = null;
    target.mTvGoodsNum1 = null;
    target.mImgLogo2 = null;
    target.mTvGoodsName2 = null;
    target.mTvGoodsPrice2 = null;
    target.mTvGoodsRule2 = null;
    target.mTvGoodsNum2 = null;
    target.mTvTotalCountPrice = null;
    target.mTvMore = null;
    target.mTvBtn1 = null;
    target.mTvBtn2 = null;
    target.mLayoutTwoGoods = null;
    target.mVLine = null;
  }
}
