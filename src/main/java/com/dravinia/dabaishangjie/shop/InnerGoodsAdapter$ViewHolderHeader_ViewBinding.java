/*
 * Connects a section header holder to its inflated view. The constructor finds the type-name
 * TextView by id and stores it in the holder, and unbind clears the field so the holder drops the
 * view.
 */
package com.dravinia.dabaishangjie.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class InnerGoodsAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private InnerGoodsAdapter.ViewHolderHeader target;

  @UiThread
  public InnerGoodsAdapter$ViewHolderHeader_ViewBinding(InnerGoodsAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerGoodsAdapter.ViewHolderHeader target = this.target;
    // A second unbind throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTypeName = null;
  }
}
