/*
 * Connects a SecondTypeAdapter cell holder to its one TextView and clears it on unbind.
 * ButterKnife.bind in the holder finds this class by the holder's binary name.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the title of a sub-type cell into its holder.
 */
public class SecondTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondTypeAdapter.ViewHolder target;

  @UiThread
  public SecondTypeAdapter$ViewHolder_ViewBinding(SecondTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A cell layout without tv_second_type, or with a non-TextView under that id, throws
    // IllegalStateException at bind time.
    target.mTvSecondType = Utils.findRequiredViewAsType(source, R.id.tv_second_type, "field 'mTvSecondType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the target before the field, so calling unbind again throws instead of clearing twice.
    this.target = null;

    target.mTvSecondType = null;
  }
}
