/*
 * Binds eight views of an inner shop-cart screen into the fields of an InnerShopCartFragment, and
 * clears them again on unbind. The constructor looks up each view by id under the given source
 * view and casts it to the field's type. unbind then nulls the same fields. The constructor must
 * run before the fragment touches those fields, and unbind can run only once for each binding.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.PinnedHeaderListView;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class InnerShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private InnerShopCartFragment target;

  @UiThread
  public InnerShopCartFragment_ViewBinding(InnerShopCartFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type, with the quoted field name in the message. A layout change therefore fails here rather
    // than later.
    target.mListClassify = Utils.findRequiredViewAsType(source, R.id.list_classify, "field 'mListClassify'", RecyclerView.class);
    target.mListGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'mListGoods'", PinnedHeaderListView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mImgShopCard = Utils.findRequiredViewAsType(source, R.id.img_shop_card, "field 'mImgShopCard'", ImageView.class);
    target.mLayoutShopCard = Utils.findRequiredViewAsType(source, R.id.layout_shopCard, "field 'mLayoutShopCard'", FrameLayout.class);
    target.mTvGoSettlement = Utils.findRequiredViewAsType(source, R.id.tv_go_settlement, "field 'mTvGoSettlement'", TextView.class);
    target.mLayoutBottomState = Utils.findRequiredViewAsType(source, R.id.layout_bottom_state, "field 'mLayoutBottomState'", LinearLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListClassify = null;
    target.mListGoods = null;
    target.mBottomSheetLayout = null;
    target.mImgShopCard = null;
    target.mLayoutShopCard = null;
    target.mTvGoSettlement = null;
    target.mLayoutBottomState = null;
    target.mRlRoot = null;
  }
}
