/*
 * Binds the order-detail screen's views to MyOrderDetailActivity's fields and wires four of them
 * (comment, reorder, phone and expand-more) to the activity's one onViewClicked handler. The
 * constructor looks up each id under a root view and fails at once if one is missing or has the
 * wrong type. It keeps the four clickable views in its own fields so their listeners can still be
 * removed after the activity's fields are nulled. unbind undoes all of this and may run only once
 * per binding; a second call throws.
 */
package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.RatingBarSelf;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xingkong.xinkong_library.widget.CircleImageView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here is how unbind tells that the bindings were already cleared.
   */
  private MyOrderDetailActivity target;

  /**
   * These four fields exist only so unbind can detach each click listener after the matching
   * activity field has been set to null.
   */
  private View goCommmentView;

  private View againOrderView;

  private View phoneView;

  private View expandMoreView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // The window's decor view is the root, so every id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that is thrown when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_go_commment, "field 'mTvGoCommment' and method 'onViewClicked'");
    target.mTvGoCommment = Utils.castView(view, R.id.tv_go_commment, "field 'mTvGoCommment'", TextView.class);
    goCommmentView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method, so onViewClicked must tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_order, "field 'mTvAgainOrder' and method 'onViewClicked'");
    target.mTvAgainOrder = Utils.castView(view, R.id.tv_again_order, "field 'mTvAgainOrder'", TextView.class);
    againOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which does the lookup and the
    // type check in one call instead of findRequiredView plus castView.
    target.mLayoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'mLayoutBottomOrder'", LinearLayout.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mImgQishouLogo = Utils.findRequiredViewAsType(source, R.id.img_qishou_logo, "field 'mImgQishouLogo'", CircleImageView.class);
    target.mTvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'mTvRiderName'", TextView.class);
    target.mRbCommentNumber = Utils.findRequiredViewAsType(source, R.id.rb_comment_number, "field 'mRbCommentNumber'", RatingBarSelf.class);
    target.mTvScoreComment = Utils.findRequiredViewAsType(source, R.id.tv_score_comment, "field 'mTvScoreComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'mImgPhone' and method 'onViewClicked'");
    target.mImgPhone = Utils.castView(view, R.id.img_phone, "field 'mImgPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mTvNamePhone'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mImgSellerLogo = Utils.findRequiredViewAsType(source, R.id.img_seller_logo, "field 'mImgSellerLogo'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mRvInnerGoods = Utils.findRequiredViewAsType(source, R.id.rv_inner_goods, "field 'mRvInnerGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_more, "field 'mTvExpandMore' and method 'onViewClicked'");
    target.mTvExpandMore = Utils.castView(view, R.id.tv_expand_more, "field 'mTvExpandMore'", TextView.class);
    expandMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPackingPrice = Utils.findRequiredViewAsType(source, R.id.tv_packing_price, "field 'mTvPackingPrice'", TextView.class);
    target.mTvPeisongPrice = Utils.findRequiredViewAsType(source, R.id.tv_peisong_price, "field 'mTvPeisongPrice'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderPayWays = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_ways, "field 'mTvOrderPayWays'", TextView.class);
    // The declared type here must match the layout's widget class, or binding fails with a cast
    // error at construction time.
    target.mRefreshOrderDetail = Utils.findRequiredViewAsType(source, R.id.refresh_order_detail, "field 'mRefreshOrderDetail'", SmartRefreshLayout.class);
    target.mLayoutRiderInfo = Utils.findRequiredViewAsType(source, R.id.layout_rider_info, "field 'mLayoutRiderInfo'", LinearLayout.class);
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", ImageView.class);
    target.tvUserAutoGet = Utils.findRequiredViewAsType(source, R.id.tv_user_auto_get, "field 'tvUserAutoGet'", TextView.class);
    target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", LinearLayout.class);
    target.mTvUseCode = Utils.findRequiredViewAsType(source, R.id.tv_use_code, "field 'mTvUseCode'", TextView.class);
    target.mLayoutGroupBuy = Utils.findRequiredViewAsType(source, R.id.layout_group_buy, "field 'mLayoutGroupBuy'", LinearLayout.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mOrderTop = Utils.findRequiredViewAsType(source, R.id.order_top, "field 'mOrderTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared just below.
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its hold on the view tree; any later use
    // of these fields in the activity will see null.
    target.mTvGoCommment = null;
    target.mTvAgainOrder = null;
    target.mLayoutBottomOrder = null;
    target.mTvState = null;
    target.mImgQishouLogo = null;
    target.mTvRiderName = null;
    target.mRbCommentNumber = null;
    target.mTvScoreComment = null;
    target.mImgPhone = null;
    target.mTvNamePhone = null;
    target.mTvAddressDetail = null;
    target.mImgSellerLogo = null;
    target.mTvShopName = null;
    target.mRvInnerGoods = null;
    target.mTvExpandMore = null;
    target.mTvPackingPrice = null;
    target.mTvPeisongPrice = null;
    target.mTvTotalMoney = null;
    target.mTvOrderNo = null;
    target.mTvOrderTime = null;
    target.mTvOrderPayWays = null;
    target.mRefreshOrderDetail = null;
    target.mLayoutRiderInfo = null;
    target.imgUserLogo = null;
    target.tvUserAutoGet = null;
    target.layoutUserInfo = null;
    target.mTvUseCode = null;
    target.mLayoutGroupBuy = null;
    target.mImgCode = null;
    target.mOrderTop = null;

    // Each anonymous listener captures the activity, so removing it stops the retained views from
    // calling into the activity after unbind.
    goCommmentView.setOnClickListener(null);
    goCommmentView = null;
    againOrderView.setOnClickListener(null);
    againOrderView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    expandMoreView.setOnClickListener(null);
    expandMoreView = null;
  }
}
