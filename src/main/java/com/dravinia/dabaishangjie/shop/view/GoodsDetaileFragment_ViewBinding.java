/*
 * Connects GoodsDetaileFragment's views to its fields on top of BaseFragment_ViewBinding. Taps on
 * img_sub, img_add and tv_add_shop go to onViewClicked. Those three clickable views are kept in
 * fields so that unbind can detach their listeners; the other eleven views are only assigned.
 * unbind nulls every field, detaches the listeners and then clears the parent's bindings.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseFragment_ViewBinding;
import com.youth.banner.Banner;

/**
 * Binds GoodsDetaileFragment's views and sends its clicks to onViewClicked.
 */
public class GoodsDetaileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private GoodsDetaileFragment target;

  /**
   * This field and the next two keep the clickable views for unbind to detach.
   */
  private View viewImgSub;

  private View viewImgAdd;

  private View viewTvAddShop;

  @UiThread
  public GoodsDetaileFragment_ViewBinding(final GoodsDetaileFragment target, View source) {
    // Base bindings come first, so a lookup failure there stops binding before any field here is
    // set.
    super(target, source);

    this.target = target;

    View view;
    // Non-clickable views are fetched already cast to the field type; a missing id or a different
    // view class throws while binding.
    target.mBannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'mBannerDetail'", Banner.class);
    target.mRecyclerSellerComment = Utils.findRequiredViewAsType(source, R.id.recycler_seller_comment, "field 'mRecyclerSellerComment'", RecyclerView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'mTvDecs'", TextView.class);
    // Fetched untyped so one reference can be cast into the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.img_sub, "field 'mImgSub' and method 'onViewClicked'");
    target.mImgSub = Utils.castView(view, R.id.img_sub, "field 'mImgSub'", ImageView.class);
    viewImgSub = view;
    // A tap that arrives before an earlier debounced tap has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share onViewClicked, which must tell the views apart by the view it
        // is passed.
        target.onViewClicked(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onViewClicked'");
    target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop, "field 'mTvAddShop' and method 'onViewClicked'");
    target.mTvAddShop = Utils.castView(view, R.id.tv_add_shop, "field 'mTvAddShop'", TextView.class);
    viewTvAddShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mLayoutContorl = Utils.findRequiredViewAsType(source, R.id.layout_contorl, "field 'mLayoutContorl'", LinearLayout.class);
    target.mScrollViewComment = Utils.findRequiredViewAsType(source, R.id.scrollView_comment, "field 'mScrollViewComment'", NestedScrollView.class);
  }

  /**
   * Overrides of this method must call super so these fields are cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetaileFragment target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerDetail = null;
    target.mRecyclerSellerComment = null;
    target.mTvShopName = null;
    target.mTvSaleNum = null;
    target.mTvPrice = null;
    target.mTvScore = null;
    target.mTvDecs = null;
    target.mImgSub = null;
    target.mTvNum = null;
    target.mImgAdd = null;
    target.mTvAddShop = null;
    target.mTvCommentNum = null;
    target.mLayoutContorl = null;
    target.mScrollViewComment = null;

    // Detaching the listeners breaks the link from the views back to the fragment through the
    // captured target.
    viewImgSub.setOnClickListener(null);
    viewImgSub = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewTvAddShop.setOnClickListener(null);
    viewTvAddShop = null;

    // The parent is cleared last, the reverse of construction.
    super.unbind();
  }
}
