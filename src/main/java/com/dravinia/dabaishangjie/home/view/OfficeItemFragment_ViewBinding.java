/*
 * Binds OfficeItemFragment's one RecyclerView field from a root view supplied by the caller, and
 * clears it again on unbind.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class OfficeItemFragment_ViewBinding implements Unbinder {
  private OfficeItemFragment target;

  @UiThread
  public OfficeItemFragment_ViewBinding(OfficeItemFragment target, View source) {
    this.target = target;

    // Throws if rv_office_record is missing under source or is not a RecyclerView.
    target.mRvOfficeRecord = Utils.findRequiredViewAsType(source, R.id.rv_office_record, "field 'mRvOfficeRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeItemFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOfficeRecord = null;
  }
}
