/*
 * Wires each view field of the settle-order row holder to its view in an inflated row, and clears
 * those fields again. The constructor runs on the UI thread. It looks up each id in the source
 * view and stores the typed result on the target. unbind drops the target and nulls the same
 * fields. It may run only once, because a second call finds no target and throws.
 */
package com.dravinia.dabaishangjie.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class OutSettleOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutSettleOrderAdapter.ViewHolder target;

  @UiThread
  public OutSettleOrderAdapter$ViewHolder_ViewBinding(OutSettleOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has a different type. The footer is stored as a plain View, so it needs
    // no cast.
    target.mTvSellerLogo = Utils.findRequiredViewAsType(source, R.id.tv_seller_logo, "field 'mTvSellerLogo'", ImageView.class);
    target.mTvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'mTvSellerName'", TextView.class);
    target.mRvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'mRvOrderGoods'", RecyclerView.class);
    target.mTvPackingPrice = Utils.findRequiredViewAsType(source, R.id.tv_packing_price, "field 'mTvPackingPrice'", TextView.class);
    target.mTvPeisongPrice = Utils.findRequiredViewAsType(source, R.id.tv_peisong_price, "field 'mTvPeisongPrice'", TextView.class);
    target.mTvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'mTvGoodsTotal'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    target.mVFooter = Utils.findRequiredView(source, R.id.v_footer, "field 'mVFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSettleOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the guard above rejects any later call
    // even though the fields are nulled after it.
    this.target = null;

    target.mTvSellerLogo = null;
    target.mTvSellerName = null;
    target.mRvOrderGoods = null;
    target.mTvPackingPrice = null;
    target.mTvPeisongPrice = null;
    target.mTvGoodsTotal = null;
    target.mEtDesc = null;
    target.mVFooter = null;
  }
}
