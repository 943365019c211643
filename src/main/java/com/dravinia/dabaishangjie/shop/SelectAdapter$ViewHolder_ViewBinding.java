/*
 * Connects a SelectAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * five child views by id and stores them in the holder's fields, and unbind clears those fields
 * again. Unbind may run only once per binding; a second call throws.
 */
package com.dravinia.dabaishangjie.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.ViewHolder target;

  @UiThread
  public SelectAdapter$ViewHolder_ViewBinding(SelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // found has a different type.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mImgShopCardSub = Utils.findRequiredViewAsType(source, R.id.img_shop_card_sub, "field 'mImgShopCardSub'", ImageView.class);
    target.mTvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'mTvShopNum'", TextView.class);
    target.mImgShopCardAdd = Utils.findRequiredViewAsType(source, R.id.img_shop_card_add, "field 'mImgShopCardAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvPrice = null;
    target.mImgShopCardSub = null;
    target.mTvShopNum = null;
    target.mImgShopCardAdd = null;
  }
}
