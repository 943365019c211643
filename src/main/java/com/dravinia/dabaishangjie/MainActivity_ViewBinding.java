/*
 * Connects MainActivity to its bottom TabLayout field, mTabLayoutMain, and clears that field again
 * when unbind runs.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's bottom tab bar.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the tab bar is found wherever it sits in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayoutMain = Utils.findRequiredViewAsType(source, R.id.tabLayout_main, "field 'mTabLayoutMain'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the field. A repeated unbind then finds null and throws
    // IllegalStateException.
    this.target = null;

    target.mTabLayoutMain = null;
  }
}
