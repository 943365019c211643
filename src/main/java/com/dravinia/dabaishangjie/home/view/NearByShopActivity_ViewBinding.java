/*
 * Fills the nearby-shops screen's recycler view and refresh layout fields from its views, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind throws if called a second time.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearByShopActivity_ViewBinding implements Unbinder {
  private NearByShopActivity target;

  @UiThread
  public NearByShopActivity_ViewBinding(NearByShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByShopActivity_ViewBinding(NearByShopActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, naming the quoted
    // field in the error.
    target.mRvShopNear = Utils.findRequiredViewAsType(source, R.id.rv_shop_near, "field 'mRvShopNear'", RecyclerView.class);
    target.mSrShop = Utils.findRequiredViewAsType(source, R.id.sr_shop, "field 'mSrShop'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShopNear = null;
    target.mSrShop = null;
  }
}
