/*
 * Binds the three view fields of OrderCansellAdapter.ViewHolder to a reason row's views, checking
 * each id and class, and nulls them again on unbind. Clearing the target makes a repeated unbind
 * throw.
 */
package com.dravinia.dabaishangjie.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class OrderCansellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCansellAdapter.ViewHolder target;

  @UiThread
  public OrderCansellAdapter$ViewHolder_ViewBinding(OrderCansellAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mImgIndex = Utils.findRequiredViewAsType(source, R.id.img_index, "field 'mImgIndex'", ImageView.class);
    // The holder's mWatcher is not bound here; it is managed in bindData instead.
    target.mEtAlsoReason = Utils.findRequiredViewAsType(source, R.id.et_also_reason, "field 'mEtAlsoReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCansellAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;
    target.mImgIndex = null;
    target.mEtAlsoReason = null;
  }
}
