/*
 * Connects a shop header row's views to a HeaderViewHolder and releases them later. The
 * constructor finds the shop name text, the divider view and the selection image in the inflated
 * row by id. It fails if the layout lacks any of them. unbind clears those three fields and may
 * run only once.
 */
package com.dravinia.dabaishangjie.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class ShopCardAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShopCardAdapter.HeaderViewHolder target;

  @UiThread
  public ShopCardAdapter$HeaderViewHolder_ViewBinding(ShopCardAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each quoted string names the field, so a missing id reports which field could not be bound.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mVv = Utils.findRequiredView(source, R.id.v_v, "field 'mVv'");
    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCardAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second unbind call fails the null
    // check above.
    this.target = null;

    target.mTvShopName = null;
    target.mVv = null;
    target.mImgChoose = null;
  }
}
