/*
 * Binds the four views of a GoodsHomeAdapter.NewViewHolder row (image, name, price, score) into
 * the holder's fields by id, and unbind sets them back to null. unbind works once; a second call
 * throws.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GoodsHomeAdapter$NewViewHolder_ViewBinding implements Unbinder {
    private GoodsHomeAdapter.NewViewHolder target;

    @UiThread
    public GoodsHomeAdapter$NewViewHolder_ViewBinding(GoodsHomeAdapter.NewViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type.
        target.mImgGoodsItem = Utils.findRequiredViewAsType(source, R.id.img_goods_item, "field 'mImgGoodsItem'", ImageView.class);
        target.mTvGoodsNameItem = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_item, "field 'mTvGoodsNameItem'", TextView.class);
        target.mTvGoodPriceItem = Utils.findRequiredViewAsType(source, R.id.tv_good_price_item, "field 'mTvGoodPriceItem'", TextView.class);
        target.mTvGoodsScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_goods_score_item, "field 'mTvGoodsScoreItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsHomeAdapter.NewViewHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgGoodsItem = null;
        target.mTvGoodsNameItem = null;
        target.mTvGoodPriceItem = null;
        target.mTvGoodsScoreItem = null;
    }
}
