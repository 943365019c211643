/*
 * Finds the four views of a business list row inside the row's view and stores each one in the
 * matching ViewHolder field, then sets those fields back to null in unbind. Unbind works once per
 * binding: the first call clears target, so a second call finds null and throws.
 */
package com.dravinia.dabaishangjie.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class BusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessAdapter.ViewHolder target;

  @UiThread
  public BusinessAdapter$ViewHolder_ViewBinding(BusinessAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class, so the row layout and the field types must agree.
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
    target.mTvDistence = Utils.findRequiredViewAsType(source, R.id.tv_distence, "field 'mTvDistence'", TextView.class);
    target.mTvBusinessDesc = Utils.findRequiredViewAsType(source, R.id.tv_business_desc, "field 'mTvBusinessDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mTvBusinessName = null;
    target.mTvDistence = null;
    target.mTvBusinessDesc = null;
  }
}
