/*
 * Connects a HomeFragment to the views inside an inflated layout. The constructor looks up each
 * view by resource id, checks its type, stores it in a fragment field, and wires click handling on
 * five of those views. unbind undoes this by clearing the fragment's view fields and the click
 * listeners, and it may run only once per binding. The target field and the five stored views are
 * the state the two share, so unbind must follow the constructor.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.widget.RollingView;
import com.dravinia.dabaishangjie.widget.TypeHomeLinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Views that received click listeners are also kept here, apart from the fragment's fields, so
   * unbind can still remove the listeners after it has nulled those fields.
   */
  private View layoutSearchView;
  private View imgMessageView;
  private View imgCodeView;
  private View imgHuodong5View;
  private View layoutAddressChangeView;

  /**
   * Must run on the main thread. Every lookup is required: if an id is absent from source, or the
   * view has another class, the library call fails with an exception whose message uses the quoted
   * description. The layout and the fragment fields therefore have to stay in step.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerTypeHome = Utils.findRequiredViewAsType(source, R.id.recycler_type_home, "field 'mRecyclerTypeHome'", RecyclerView.class);
    target.mTabLayoutHome = Utils.findRequiredViewAsType(source, R.id.tabLayout_home, "field 'mTabLayoutHome'", TabLayout.class);
    target.mRecyclerGoodsHome = Utils.findRequiredViewAsType(source, R.id.recycler_goods_home, "field 'mRecyclerGoodsHome'", RecyclerView.class);
    target.mType1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'mType1'", TypeHomeLinner.class);
    target.mType2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'mType2'", TypeHomeLinner.class);
    target.mBannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBannerHome'", Banner.class);
    target.mBannerMiddle = Utils.findRequiredViewAsType(source, R.id.banner_middle, "field 'mBannerMiddle'", Banner.class);
    target.mImgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'mImgLocation'", ImageView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance is both stored and given the listener.
    View view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onViewClicked'");
    target.mLayoutSearch = Utils.castView(view, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // The debouncing listener drops a click that arrives before the library re-enables clicks on
    // the main thread. A quick double tap therefore triggers one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'mImgMessage' and method 'onViewClicked'");
    target.mImgMessage = Utils.castView(view, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code, "field 'mImgCode' and method 'onViewClicked'");
    target.mImgCode = Utils.castView(view, R.id.img_code, "field 'mImgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollViewHome = Utils.findRequiredViewAsType(source, R.id.scrollView_home, "field 'mScrollViewHome'", NestedScrollView.class);
    target.mTvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'mTvLoadMore'", TextView.class);
    target.mRefreshHome = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'mRefreshHome'", SmartRefreshLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mImgHuodong1 = Utils.findRequiredViewAsType(source, R.id.img_huodong1, "field 'mImgHuodong1'", ImageView.class);
    target.mImgHuodong2 = Utils.findRequiredViewAsType(source, R.id.img_huodong2, "field 'mImgHuodong2'", ImageView.class);
    target.mImgHuodong3 = Utils.findRequiredViewAsType(source, R.id.img_huodong3, "field 'mImgHuodong3'", ImageView.class);
    target.mImgHuodong4 = Utils.findRequiredViewAsType(source, R.id.img_huodong4, "field 'mImgHuodong4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_huodong5, "field 'mImgHuodong5' and method 'onViewClicked'");
    target.mImgHuodong5 = Utils.castView(view, R.id.img_huodong5, "field 'mImgHuodong5'", ImageView.class);
    imgHuodong5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_change, "field 'mLayoutAddressChange' and method 'onViewClicked'");
    target.mLayoutAddressChange = Utils.castView(view, R.id.layout_address_change, "field 'mLayoutAddressChange'", LinearLayout.class);
    layoutAddressChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAstNoticeContent = Utils.findRequiredViewAsType(source, R.id.ast_notice_content, "field 'mAstNoticeContent'", RollingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call throw
    // IllegalStateException instead of touching the views again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so the view tree can be
    // released while the fragment object lives on.
    target.mRecyclerTypeHome = null;
    target.mTabLayoutHome = null;
    target.mRecyclerGoodsHome = null;
    target.mType1 = null;
    target.mType2 = null;
    target.mBannerHome = null;
    target.mBannerMiddle = null;
    target.mImgLocation = null;
    target.mLayoutSearch = null;
    target.mImgMessage = null;
    target.mImgCode = null;
    target.mScrollViewHome = null;
    target.mTvLoadMore = null;
    target.mRefreshHome = null;
    target.mTvAddress = null;
    target.mImgHuodong1 = null;
    target.mImgHuodong2 = null;
    target.mImgHuodong3 = null;
    target.mImgHuodong4 = null;
    target.mImgHuodong5 = null;
    target.mLayoutAddressChange = null;
    target.mAstNoticeContent = null;

    // The listeners are anonymous classes that hold target. Removing them stops the views from
    // keeping the fragment reachable and stops clicks from reaching it after unbinding.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    imgHuodong5View.setOnClickListener(null);
    imgHuodong5View = null;
    layoutAddressChangeView.setOnClickListener(null);
    layoutAddressChangeView = null;
  }
}
