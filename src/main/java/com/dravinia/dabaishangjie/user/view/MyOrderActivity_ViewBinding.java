/*
 * Binds MyOrderActivity's five view fields from its layout and routes clicks on the top back image
 * to onViewClicked. unbind undoes both.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View imgBackTopView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    target.mTabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tabLayout_order, "field 'mTabLayoutOrder'", TabLayout.class);
    target.mLayoutAbove = Utils.findRequiredViewAsType(source, R.id.layout_above, "field 'mLayoutAbove'", FrameLayout.class);
    View view;
    // The back image is both a field and a click target, so it is found once, then cast, and kept
    // in imgBackTopView for unbind.
    view = Utils.findRequiredView(source, R.id.img_back_top, "field 'mImgBackTop' and method 'onViewClicked'");
    target.mImgBackTop = Utils.castView(view, R.id.img_back_top, "field 'mImgBackTop'", ImageView.class);
    imgBackTopView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
    target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'mImgCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutOrder = null;
    target.mLayoutAbove = null;
    target.mImgBackTop = null;
    target.mTvBusinessName = null;
    target.mImgCollect = null;

    // Removing the listener drops the click path back to the activity.
    imgBackTopView.setOnClickListener(null);
    imgBackTopView = null;
  }
}
