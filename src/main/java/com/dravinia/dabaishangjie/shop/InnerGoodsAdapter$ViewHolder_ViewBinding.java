/*
 * Wires a goods row holder to its inflated row. The constructor looks up sixteen child views by
 * id, casts each to its declared type and stores it in the holder's fields, and unbind later
 * releases them all. Each binding object is used once: bind on the UI thread, then unbind once.
 */
package com.dravinia.dabaishangjie.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.RatingBarSelf;

public class InnerGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InnerGoodsAdapter.ViewHolder target;

  @UiThread
  public InnerGoodsAdapter$ViewHolder_ViewBinding(InnerGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the row layout or
    // the view has another type, so the layout must hold every one of these ids.
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    // This id must be the app's own rating widget class, not a plain rating bar, or the cast check
    // fails.
    target.mRbCommentNum = Utils.findRequiredViewAsType(source, R.id.rb_comment_num, "field 'mRbCommentNum'", RatingBarSelf.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mImgSub = Utils.findRequiredViewAsType(source, R.id.img_sub, "field 'mImgSub'", ImageView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mTvAddShop = Utils.findRequiredViewAsType(source, R.id.tv_add_shop, "field 'mTvAddShop'", TextView.class);
    target.mImgGoodsLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_logo, "field 'mImgGoodsLogo'", ImageView.class);
    target.mLayoutUse = Utils.findRequiredViewAsType(source, R.id.layout_use, "field 'mLayoutUse'", LinearLayout.class);
    target.mLayoutOnclik = Utils.findRequiredViewAsType(source, R.id.layout_onclik, "field 'mLayoutOnclik'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerGoodsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, since the first call cleared the target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views even while the holder
    // object stays alive.
    target.mTvGoodsName = null;
    target.mTvSaleNum = null;
    target.mTvPrice = null;
    target.mTvScore = null;
    target.mTvGoodsDesc = null;
    target.mRbCommentNum = null;
    target.mTvCommentNum = null;
    target.mImgSub = null;
    target.mTvGoodsNum = null;
    target.mImgAdd = null;
    target.mTvAddShop = null;
    target.mImgGoodsLogo = null;
    target.mLayoutUse = null;
    target.mLayoutOnclik = null;
    target.mLayoutContent = null;
    target.mTvUnit = null;
  }
}
