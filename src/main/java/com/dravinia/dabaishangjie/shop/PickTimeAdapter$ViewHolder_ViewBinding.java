/*
 * Links a delivery-time row holder to its row view. The constructor finds four TextViews by id and
 * stores them in the holder, and unbind nulls the fields so the holder drops its views.
 */
package com.dravinia.dabaishangjie.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class PickTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickTimeAdapter.ViewHolder target;

  @UiThread
  public PickTimeAdapter$ViewHolder_ViewBinding(PickTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with an error naming the
    // field.
    target.mTvFlagPre = Utils.findRequiredViewAsType(source, R.id.tv_flag_pre, "field 'mTvFlagPre'", TextView.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'mTvDeliveryPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickTimeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFlagPre = null;
    target.mTvArriveTime = null;
    target.mTvDesc = null;
    target.mTvDeliveryPrice = null;
  }
}
