/*
 * Fills BusinessListFragment's four view fields from the fragment's inflated view, and unbind sets
 * them back to null. No listeners are attached here, because the fragment sets up its own.
 */
package com.dravinia.dabaishangjie.business.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessListFragment_ViewBinding implements Unbinder {
  private BusinessListFragment target;

  /**
   * source is the root view that onCreateView inflates and passes to ButterKnife.bind.
   * findRequiredViewAsType fails at once if an id is missing from that view or its view has the
   * wrong type.
   */
  @UiThread
  public BusinessListFragment_ViewBinding(BusinessListFragment target, View source) {
    this.target = target;

    target.mRecyclerItemType = Utils.findRequiredViewAsType(source, R.id.recycler_item_type, "field 'mRecyclerItemType'", RecyclerView.class);
    target.mRefreshSeller = Utils.findRequiredViewAsType(source, R.id.refresh_seller, "field 'mRefreshSeller'", SmartRefreshLayout.class);
    target.mImgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'mImgActivity'", ImageView.class);
    target.mRvBusinessSeller = Utils.findRequiredViewAsType(source, R.id.rv_business_seller, "field 'mRvBusinessSeller'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerItemType = null;
    target.mRefreshSeller = null;
    target.mImgActivity = null;
    target.mRvBusinessSeller = null;
  }
}
