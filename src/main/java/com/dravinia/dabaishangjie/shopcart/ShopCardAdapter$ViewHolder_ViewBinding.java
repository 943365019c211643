/*
 * Connects every view of a cart goods row to a ViewHolder and releases them again. The constructor
 * finds fifteen views in the inflated row by id: the selection, logo, plus, minus and edit images,
 * the detail and edit panels with their texts, the row container and the divider. It fails as soon
 * as the layout lacks one of them. unbind nulls the same fifteen fields so the holder no longer
 * references the row's views. A second call throws because the target is already cleared.
 */
package com.dravinia.dabaishangjie.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class ShopCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCardAdapter.ViewHolder target;

  @UiThread
  public ShopCardAdapter$ViewHolder_ViewBinding(ShopCardAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind later clears exactly the fields filled here.
    this.target = target;

    target.mImgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'mImgChoose'", ImageView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mImgSub = Utils.findRequiredViewAsType(source, R.id.img_sub, "field 'mImgSub'", ImageView.class);
    target.mTvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'mTvEditCount'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mTvDoneEdit = Utils.findRequiredViewAsType(source, R.id.tv_done_edit, "field 'mTvDoneEdit'", TextView.class);
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", LinearLayout.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    // The divider is looked up as a plain View, so no type cast is applied to it, unlike the
    // fields above.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind call hit the null check and throw.
    this.target = null;

    // The fields are nulled in the same set that the constructor filled, so no row view stays
    // reachable through the holder.
    target.mImgChoose = null;
    target.mImgLogo = null;
    target.mImgSub = null;
    target.mTvEditCount = null;
    target.mImgAdd = null;
    target.mTvDoneEdit = null;
    target.mLayoutEdit = null;
    target.mTvGoodsName = null;
    target.mImgEdit = null;
    target.mTvRule = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.mLayoutDetail = null;
    target.mLayoutItem = null;
    target.view_line = null;
  }
}
