/*
 * Binds MyFriendActivity's tab strip and page pager to views found under a root view, and clears
 * both fields in unbind. Each lookup fails at construction if its id is absent or the view is of
 * another type, so the layout must hold both.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  @UiThread
  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // The search root is the window's decor view, so the activity's content must already be set,
    // or neither view is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    target.mTabLayoutFriend = Utils.findRequiredViewAsType(source, R.id.tabLayout_friend, "field 'mTabLayoutFriend'", TabLayout.class);
    target.mVpFriend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'mVpFriend'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendActivity target = this.target;
    // target is nulled on the first unbind, so any second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutFriend = null;
    target.mVpFriend = null;
  }
}
