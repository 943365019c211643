/*
 * Connects BusinessInfoActivity to its layout. It looks up each view by id, stores it in the
 * activity's package-visible fields, and gives the back and collect images click listeners that
 * forward to onViewClicked. unbind reverses all of this.
 */
package com.dravinia.dabaishangjie.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  private BusinessInfoActivity target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listeners after those
   * fields are set to null.
   */
  private View viewImgBackTop;
  private View viewImgCollect;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    // With no root given, the search starts at the window's decor view, which covers the whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is missing from the layout. The description names
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_back_top, "field 'mImgBackTop' and method 'onViewClicked'");
    target.mImgBackTop = Utils.castView(view, R.id.img_back_top, "field 'mImgBackTop'", ImageView.class);
    viewImgBackTop = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'mImgCollect' and method 'onViewClicked'");
    target.mImgCollect = Utils.castView(view, R.id.img_collect, "field 'mImgCollect'", ImageView.class);
    viewImgCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayoutBusiness = Utils.findRequiredViewAsType(source, R.id.tabLayout_business, "field 'mTabLayoutBusiness'", TabLayout.class);
    target.mViewpagerBusiness = Utils.findRequiredViewAsType(source, R.id.viewpager_business, "field 'mViewpagerBusiness'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackTop = null;
    target.mTvBusinessName = null;
    target.mImgCollect = null;
    target.mTabLayoutBusiness = null;
    target.mViewpagerBusiness = null;

    // The listeners capture the activity, so removing them lets the views stop referencing it.
    viewImgBackTop.setOnClickListener(null);
    viewImgBackTop = null;
    viewImgCollect.setOnClickListener(null);
    viewImgCollect = null;
  }
}
