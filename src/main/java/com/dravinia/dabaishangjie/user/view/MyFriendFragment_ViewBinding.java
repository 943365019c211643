/*
 * Fills MyFriendFragment's RecyclerView and refresh layout fields by id from the inflated view,
 * and nulls them again in unbind.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendFragment_ViewBinding implements Unbinder {
  private MyFriendFragment target;

  @UiThread
  public MyFriendFragment_ViewBinding(MyFriendFragment target, View source) {
    this.target = target;

    // If a view is missing or has another type, ButterKnife throws here rather than leave the
    // field null.
    target.mRvMyFriend = Utils.findRequiredViewAsType(source, R.id.rv_my_friend, "field 'mRvMyFriend'", RecyclerView.class);
    target.mSrFriend = Utils.findRequiredViewAsType(source, R.id.sr_friend, "field 'mSrFriend'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyFriend = null;
    target.mSrFriend = null;
  }
}
