/*
 * Fills a ChooseLocationAdapter row holder's two TextViews from the row view it is given, and
 * later clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the name and address of a place row into its holder.
 */
public class ChooseLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseLocationAdapter.ViewHolder target;

  @UiThread
  public ChooseLocationAdapter$ViewHolder_ViewBinding(ChooseLocationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a row layout without either id throws IllegalStateException here,
    // naming the field in its message.
    target.mTvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'mTvLocationName'", TextView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of clearing twice.
    this.target = null;

    target.mTvLocationName = null;
    target.mTvLocationAddress = null;
  }
}
