/*
 * Looks up the office-name row's TextView through ButterKnife when a holder is built and drops the
 * reference on unbind. After that the binding cannot be reused.
 */
package com.dravinia.dabaishangjie.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

/**
 * Binds the row's TextView and clears it on unbind.
 */
public class OfficeNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfficeNameAdapter.ViewHolder target;

  @UiThread
  public OfficeNameAdapter$ViewHolder_ViewBinding(OfficeNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_office_name is missing from the row or is not a TextView, and the message names
    // the field.
    target.mTvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'mTvOfficeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeNameAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOfficeName = null;
  }
}
