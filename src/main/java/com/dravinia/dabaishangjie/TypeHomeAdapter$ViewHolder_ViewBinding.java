/*
 * Connects a TypeHomeAdapter cell holder to its TextView, mTvTypeHome, and clears that field again
 * on unbind.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the text of a home type cell into its holder.
 */
public class TypeHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeHomeAdapter.ViewHolder target;

  @UiThread
  public TypeHomeAdapter$ViewHolder_ViewBinding(TypeHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookup: a cell layout without tv_type_home, or with another view type there, throws
    // IllegalStateException naming mTvTypeHome.
    target.mTvTypeHome = Utils.findRequiredViewAsType(source, R.id.tv_type_home, "field 'mTvTypeHome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind is caught by the null check and throws.
    this.target = null;

    target.mTvTypeHome = null;
  }
}
