/*
 * Fills and clears the six view fields of InnserOrderDetailAdapter.ViewHolder for one goods row,
 * looking each one up by resource id in the row view. ButterKnife.bind in the holder's constructor
 * creates it, and a missing id makes the lookup throw with the field's name. unbind throws if
 * called twice, because it nulls target before clearing the fields.
 */
package com.dravinia.dabaishangjie.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;

public class InnserOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InnserOrderDetailAdapter.ViewHolder target;

  @UiThread
  public InnserOrderDetailAdapter$ViewHolder_ViewBinding(InnserOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgLogo1 = Utils.findRequiredViewAsType(source, R.id.img_logo1, "field 'mImgLogo1'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsRule = Utils.findRequiredViewAsType(source, R.id.tv_goods_rule, "field 'mTvGoodsRule'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    // The divider is looked up as a plain View with no cast, so any view type with this id fits.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InnserOrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo1 = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsRule = null;
    target.mTvGoodsNum = null;
    target.mViewLine = null;
  }
}
