/*
 * Connects a SettleGoodsAdapter.ViewHolder to one settlement row. The constructor finds the name,
 * count and price TextViews and the divider View by id, and unbind sets those four fields back to
 * null. Lookups throw if an id is missing or has the wrong type, and a second unbind throws
 * because the stored target is already cleared.
 */
package com.dravinia.dabaishangjie.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class SettleGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettleGoodsAdapter.ViewHolder target;

  @UiThread
  public SettleGoodsAdapter$ViewHolder_ViewBinding(SettleGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'mTvShopNum'", TextView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvShopNum = null;
    target.mTvShopPrice = null;
    target.mVLine = null;
  }
}
