/*
 * Binds a collection row's logo image and name text into a CollectAdapter.ViewHolder, and clears
 * both fields again on unbind.
 */
package com.dravinia.dabaishangjie.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectAdapter.ViewHolder target;

  /**
   * Has no window-based constructor because a holder binds to its own inflated row view; a missing
   * id or wrong widget type throws IllegalStateException.
   */
  @UiThread
  public CollectAdapter$ViewHolder_ViewBinding(final CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mTvName = null;
  }
}
