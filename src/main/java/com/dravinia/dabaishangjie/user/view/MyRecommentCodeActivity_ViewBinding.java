/*
 * Binds MyRecommentCodeActivity's code image and code text fields to views under a root view, and
 * releases them in unbind. Both lookups check the view type, so a layout that puts another widget
 * class under either id fails at construction, not at first use.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class MyRecommentCodeActivity_ViewBinding implements Unbinder {
  private MyRecommentCodeActivity target;

  @UiThread
  public MyRecommentCodeActivity_ViewBinding(MyRecommentCodeActivity target) {
    // Searching from the decor view means this constructor only works after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommentCodeActivity_ViewBinding(final MyRecommentCodeActivity target, View source) {
    this.target = target;

    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommentCodeActivity target = this.target;
    // The first unbind nulls target, which makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCode = null;
    target.mTvCode = null;
  }
}
