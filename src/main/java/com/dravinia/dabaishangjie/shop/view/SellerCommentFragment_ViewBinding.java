/*
 * Binds SellerCommentFragment's six view fields from the fragment's inflated view and nulls them
 * again when the fragment's view is destroyed.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SellerCommentFragment_ViewBinding implements Unbinder {
  private SellerCommentFragment target;

  @UiThread
  public SellerCommentFragment_ViewBinding(SellerCommentFragment target, View source) {
    // target is kept so unbind can reach the same fragment; the fragment passes its own inflated
    // view as source.
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type, so
    // fragment_seller_comment must hold all six ids.
    target.mTvWholeScore = Utils.findRequiredViewAsType(source, R.id.tv_whole_score, "field 'mTvWholeScore'", TextView.class);
    target.mRbCommentGoods = Utils.findRequiredViewAsType(source, R.id.rb_comment_goods, "field 'mRbCommentGoods'", RatingBar.class);
    target.mTvGoodsComment = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment, "field 'mTvGoodsComment'", TextView.class);
    target.mTvPeisongComment = Utils.findRequiredViewAsType(source, R.id.tv_peisong_comment, "field 'mTvPeisongComment'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mSrComment = Utils.findRequiredViewAsType(source, R.id.sr_comment, "field 'mSrComment'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCommentFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on mSrComment are what keep later callbacks from
    // touching a cleared view.
    target.mTvWholeScore = null;
    target.mRbCommentGoods = null;
    target.mTvGoodsComment = null;
    target.mTvPeisongComment = null;
    target.mRvComment = null;
    target.mSrComment = null;
  }
}
