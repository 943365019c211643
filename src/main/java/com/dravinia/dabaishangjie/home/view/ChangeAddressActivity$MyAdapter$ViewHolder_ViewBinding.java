/*
 * Fills the one text view of a row holder in the address screen's inner list adapter from the row
 * view, and clears it again on unbind. A second unbind throws.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class ChangeAddressActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeAddressActivity.MyAdapter.ViewHolder target;

  @UiThread
  public ChangeAddressActivity$MyAdapter$ViewHolder_ViewBinding(
      ChangeAddressActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if the row layout has no tv_province view or it is not a TextView. The quoted field
    // name is used in that error message.
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddressActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProvince = null;
  }
}
