/*
 * Connects GroupOrderActivity's list, refresh layout, title, collect icon and back-arrow views to
 * its fields. The back arrow is wired to the activity's no-argument onViewClicked(). unbind()
 * clears the fields and the listener, and it can succeed only once.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupOrderActivity_ViewBinding implements Unbinder {
  private GroupOrderActivity target;

  private View imgBackTopView;

  @UiThread
  public GroupOrderActivity_ViewBinding(GroupOrderActivity target) {
    // Binding against the window's decor view requires the activity's layout to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupOrderActivity_ViewBinding(final GroupOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRvGroupOrder = Utils.findRequiredViewAsType(source, R.id.rv_group_order, "field 'mRvGroupOrder'", RecyclerView.class);
    target.mSfGroup = Utils.findRequiredViewAsType(source, R.id.sf_group, "field 'mSfGroup'", SmartRefreshLayout.class);
    // A required lookup fails with the quoted description if img_back_top is missing. The view is
    // kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.img_back_top, "field 'mImgBackTop' and method 'onViewClicked'");
    target.mImgBackTop = Utils.castView(view, R.id.img_back_top, "field 'mImgBackTop'", ImageView.class);
    imgBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
    target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'mImgCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGroupOrder = null;
    target.mSfGroup = null;
    target.mImgBackTop = null;
    target.mTvBusinessName = null;
    target.mImgCollect = null;

    // Detaching the listener releases the listener's reference to the activity.
    imgBackTopView.setOnClickListener(null);
    imgBackTopView = null;
  }
}
