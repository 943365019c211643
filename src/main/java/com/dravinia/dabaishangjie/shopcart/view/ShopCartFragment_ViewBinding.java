/*
 * Binds ShopCartFragment's views in one pass and undoes the binding in unbind. The constructor
 * finds each required view by id, casts it and stores it in the fragment's field. It gives five
 * views a debouncing listener that forwards to the fragment's onViewClicked, and keeps those five
 * views so unbind can detach their listeners. unbind works once: it clears the target, nulls every
 * bound field and removes the listeners.
 */
package com.dravinia.dabaishangjie.shopcart.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds ShopCartFragment's views and sends its clicks to onViewClicked.
 */
public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null target marks the binding as already
   * released.
   */
  private ShopCartFragment target;

  /**
   * These five keep the clickable views so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewTvEdit;

  private View viewRbAll;

  private View viewTvCollect;

  private View viewTvDelete;

  private View viewTvGoSettl;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    // castView throws when the view is not a TextView, so the layout and the field type must
    // agree.
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread
    // re-enables clicks. Every click here reaches the same onViewClicked, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast in a single step.
    target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mTvCartCount'", TextView.class);
    target.mLayoutTopBar = Utils.findRequiredViewAsType(source, R.id.layout_top_bar, "field 'mLayoutTopBar'", RelativeLayout.class);
    target.mSlvShopGoods = Utils.findRequiredViewAsType(source, R.id.slv_shop_goods, "field 'mSlvShopGoods'", StickyListHeadersListView.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'mRbAll' and method 'onViewClicked'");
    // The select-all box is a CheckBox, yet its clicks go through onViewClicked like the others.
    target.mRbAll = Utils.castView(view, R.id.rb_all, "field 'mRbAll'", CheckBox.class);
    viewRbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", LinearLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvPeisongMoney = Utils.findRequiredViewAsType(source, R.id.tv_peisong_money, "field 'mTvPeisongMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_settl, "field 'mTvGoSettl' and method 'onViewClicked'");
    target.mTvGoSettl = Utils.castView(view, R.id.tv_go_settl, "field 'mTvGoSettl'", TextView.class);
    viewTvGoSettl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottomCart = Utils.findRequiredViewAsType(source, R.id.layout_bottom_cart, "field 'mLayoutBottomCart'", LinearLayout.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
    // The refresh container is SmartRefreshLayout, so the layout must use that exact view type.
    target.mRlShopCart = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart, "field 'mRlShopCart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views after its view is destroyed.
    target.mTvEdit = null;
    target.mTvCartCount = null;
    target.mLayoutTopBar = null;
    target.mSlvShopGoods = null;
    target.mRbAll = null;
    target.mTvCollect = null;
    target.mTvDelete = null;
    target.mLayoutEdit = null;
    target.mTvTotal = null;
    target.mTvPeisongMoney = null;
    target.mTvGoSettl = null;
    target.mLayoutBottomCart = null;
    target.mLayoutNoData = null;
    target.mRlShopCart = null;

    // Removing the listeners breaks the link from each view back to the fragment.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewRbAll.setOnClickListener(null);
    viewRbAll = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvGoSettl.setOnClickListener(null);
    viewTvGoSettl = null;
  }
}
