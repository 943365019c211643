/*
 * Binds SellerGoodsFragment's category list, pinned-header goods list and bottom sheet layout from
 * its inflated view, and clears them on unbind.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.PinnedHeaderListView;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class SellerGoodsFragment_ViewBinding implements Unbinder {
  private SellerGoodsFragment target;

  @UiThread
  public SellerGoodsFragment_ViewBinding(SellerGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, and the
    // message names the field.
    target.mListClassify = Utils.findRequiredViewAsType(source, R.id.list_classify, "field 'mListClassify'", RecyclerView.class);
    target.mListGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'mListGoods'", PinnedHeaderListView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerGoodsFragment target = this.target;
    // unbind works once: target is cleared first, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three view fields are cleared; the fragment's adapters and presenter are left as
    // they are.
    target.mListClassify = null;
    target.mListGoods = null;
    target.mBottomSheetLayout = null;
  }
}
