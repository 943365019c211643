/*
 * Attaches TypeSellerFragment's views to its fields after BaseFragment_ViewBinding has bound the
 * shared ones. Clicks on five views all go to one onViewClicked handler, which tells them apart by
 * the view it is passed. Each clickable view is kept in its own field so that unbind can remove
 * its listener; the other four views are only assigned. unbind clears this class's fields and
 * listeners first, then lets the parent clear its own.
 */
package com.dravinia.dabaishangjie.home.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds TypeSellerFragment's views on top of BaseFragment's, and sends clicks on the location
 * button and the four sort/filter views to onViewClicked.
 */
public class TypeSellerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment while bindings are live and is null once unbind has run.
   */
  private TypeSellerFragment target;

  /**
   * This field and the next four keep the clickable views so that unbind can detach their
   * listeners without looking them up again.
   */
  private View layoutSynthesisView;

  private View layoutChooseView;

  private View tvSalesView;

  private View tvDesitenceView;

  private View imgLocView;

  @UiThread
  public TypeSellerFragment_ViewBinding(final TypeSellerFragment target, View source) {
    // The parent binds BaseFragment's fields before this class sets the subclass ones.
    super(target, source);

    this.target = target;

    View view;
    // Fetched as a plain View so one reference serves both the typed field and the click listener;
    // the message names both for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.layout_synthesis, "field 'mLayoutSynthesis' and method 'onViewClicked'");
    target.mLayoutSynthesis = Utils.castView(view, R.id.layout_synthesis, "field 'mLayoutSynthesis'", LinearLayout.class);
    layoutSynthesisView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before an earlier debounced tap
    // has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, so the handler must
        // branch on that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose, "field 'mLayoutChoose' and method 'onViewClicked'");
    target.mLayoutChoose = Utils.castView(view, R.id.layout_choose, "field 'mLayoutChoose'", LinearLayout.class);
    layoutChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'mTvSales' and method 'onViewClicked'");
    target.mTvSales = Utils.castView(view, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desitence, "field 'mTvDesitence' and method 'onViewClicked'");
    target.mTvDesitence = Utils.castView(view, R.id.tv_desitence, "field 'mTvDesitence'", TextView.class);
    tvDesitenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so it is fetched already cast and no separate reference is kept for unbind.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_loc, "field 'mImgLoc' and method 'onViewClicked'");
    target.mImgLoc = Utils.castView(view, R.id.img_loc, "field 'mImgLoc'", ImageView.class);
    imgLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'mRvGoodsType'", RecyclerView.class);
    target.mRecyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'mRecyclerGoods'", SmartRefreshLayout.class);
    target.mBannerType = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'mBannerType'", Banner.class);
  }

  @Override
  public void unbind() {
    TypeSellerFragment target = this.target;
    // A repeated unbind throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSynthesis = null;
    target.mLayoutChoose = null;
    target.mTvSales = null;
    target.mTvDesitence = null;
    target.mMapView = null;
    target.mImgLoc = null;
    target.mRvGoodsType = null;
    target.mRecyclerGoods = null;
    target.mBannerType = null;

    // Removing the listeners means the views no longer hold the fragment through the target
    // captured by each anonymous listener.
    layoutSynthesisView.setOnClickListener(null);
    layoutSynthesisView = null;
    layoutChooseView.setOnClickListener(null);
    layoutChooseView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    tvDesitenceView.setOnClickListener(null);
    tvDesitenceView = null;
    imgLocView.setOnClickListener(null);
    imgLocView = null;

    // The parent is cleared last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
