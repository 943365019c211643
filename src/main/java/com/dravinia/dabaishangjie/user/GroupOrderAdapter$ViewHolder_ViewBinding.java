/*
 * Connects each view field of GroupOrderAdapter.ViewHolder to its view inside an order row, and
 * later disconnects them. The constructor looks up every field by its resource id in the row view
 * and stores it on the holder, and unbind clears the same fields one for one. ButterKnife.bind in
 * the holder's constructor creates this binder, so these ids must match the holder's @BindView
 * annotations and the row layout.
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

public class GroupOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private GroupOrderAdapter.ViewHolder target;

  @UiThread
  public GroupOrderAdapter$ViewHolder_ViewBinding(GroupOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row.
    // findRequiredViewAsType also casts to the given class, so a layout change that drops or
    // retypes one of these views breaks row creation.
    target.mImgShoLogo = Utils.findRequiredViewAsType(source, R.id.img_sho_Logo, "field 'mImgShoLogo'", ImageView.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mImgLogo1 = Utils.findRequiredViewAsType(source, R.id.img_logo1, "field 'mImgLogo1'", ImageView.class);
    target.mTvGoodsName1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name1, "field 'mTvGoodsName1'", TextView.class);
    target.mTvGoodsPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price1, "field 'mTvGoodsPrice1'", TextView.class);
    target.mTvGoodsRule1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_rule1, "field 'mTvGoodsRule1'", TextView.class);
    target.mTvGoodsNum1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_num1, "field 'mTvGoodsNum1'", TextView.class);
    // The divider is taken as a plain View with no cast, so any view type under this id fits.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mImgLogo2 = Utils.findRequiredViewAsType(source, R.id.img_logo2, "field 'mImgLogo2'", ImageView.class);
    target.mTvGoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name2, "field 'mTvGoodsName2'", TextView.class);
    target.mTvGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'mTvGoodsPrice2'", TextView.class);
    target.mTvGoodsRule2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_rule2, "field 'mTvGoodsRule2'", TextView.class);
    target.mTvGoodsNum2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_num2, "field 'mTvGoodsNum2'", TextView.class);
    target.mLayoutTwoGoods = Utils.findRequiredViewAsType(source, R.id.layout_two_goods, "field 'mLayoutTwoGoods'", LinearLayout.class);
    target.mTvTotalCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_count_price, "field 'mTvTotalCountPrice'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'mTvBtn1'", TextView.class);
    target.mTvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'mTvBtn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because target is cleared first and any later
    // call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the holder keeps no references to the row's
    // views.
    target.mImgShoLogo = null;
    target.mTvSellerName = null;
    target.mTvOrderState = null;
    target.mImgLogo1 = null;
    target.mTvGoodsName1 = null;
    target.mTvGoodsPrice1 = null;
    target.mTvGoodsRule1 = null;
    target.mTvGoodsNum1 = null;
    target.mVLine = null;
    target.mImgLogo2 = null;
    target.mTvGoodsName2 = null;
    target.mTvGoodsPrice2 = null;
    target.mTvGoodsRule2 = null;
    target.mTvGoodsNum2 = null;
    target.mLayoutTwoGoods = null;
    target.mTvTotalCountPrice = null;
    target.mTvMore = null;
    target.mTvBtn1 = null;
    target.mTvBtn2 = null;
  }
}
