/*
 * Binds the single PhotoView of PhotoImageActivity by id and clears it on unbind; the one-argument
 * constructor searches the activity's window decor view.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoImageActivity_ViewBinding implements Unbinder {
  private PhotoImageActivity target;

  @UiThread
  public PhotoImageActivity_ViewBinding(PhotoImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoImageActivity_ViewBinding(PhotoImageActivity target, View source) {
    this.target = target;

    // Throws if pv_logo is missing from source or is not a PhotoView.
    target.mPvLogo = Utils.findRequiredViewAsType(source, R.id.pv_logo, "field 'mPvLogo'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently nulling the field
    // again.
    this.target = null;

    target.mPvLogo = null;
  }
}
