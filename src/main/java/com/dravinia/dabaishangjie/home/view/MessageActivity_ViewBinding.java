/*
 * Connects MessageActivity's tab strip and pager fields to views in its layout through
 * ButterKnife, searching either the window's decor view or a given root. unbind nulls both fields
 * so the views can be released, and it may run only once.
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

/**
 * Binds the message tabs and their pager; unbind clears both.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searching from the decor view needs the content view to be set already, or both lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mTabLayoutMessage = Utils.findRequiredViewAsType(source, R.id.tabLayout_message, "field 'mTabLayoutMessage'", TabLayout.class);
    target.mViewpagerMessage = Utils.findRequiredViewAsType(source, R.id.viewpager_message, "field 'mViewpagerMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutMessage = null;
    target.mViewpagerMessage = null;
  }
}
