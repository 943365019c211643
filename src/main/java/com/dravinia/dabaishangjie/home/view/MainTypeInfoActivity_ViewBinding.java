/*
 * Fills the category screen's tab layout and view pager fields from its views, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. unbind throws if the bindings were already cleared.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class MainTypeInfoActivity_ViewBinding implements Unbinder {
  private MainTypeInfoActivity target;

  @UiThread
  public MainTypeInfoActivity_ViewBinding(MainTypeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTypeInfoActivity_ViewBinding(MainTypeInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, naming the quoted
    // field in the error.
    target.mTabLayoutTypeInfo = Utils.findRequiredViewAsType(source, R.id.tabLayout_type_info, "field 'mTabLayoutTypeInfo'", TabLayout.class);
    target.mViewpagerTypeInfo = Utils.findRequiredViewAsType(source, R.id.viewpager_type_info, "field 'mViewpagerTypeInfo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTypeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutTypeInfo = null;
    target.mViewpagerTypeInfo = null;
  }
}
