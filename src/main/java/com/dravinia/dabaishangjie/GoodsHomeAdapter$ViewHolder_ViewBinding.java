/*
 * Binds the eight views of a GoodsHomeAdapter.ViewHolder row (logo, name, distance, start price,
 * score, delivery text, rating bar and comment count) into the holder's fields by id. unbind
 * clears them and can run only once.
 */
package com.dravinia.dabaishangjie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GoodsHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodsHomeAdapter.ViewHolder target;

    @UiThread
    public GoodsHomeAdapter$ViewHolder_ViewBinding(GoodsHomeAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a mismatched view type makes the lookup throw, with the field named in
        // the message.
        target.mImgGoodsLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_logo, "field 'mImgGoodsLogo'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvDistence = Utils.findRequiredViewAsType(source, R.id.tv_distence, "field 'mTvDistence'", TextView.class);
        target.mTvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'mTvStartPrice'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'mTvPeisong'", TextView.class);
        target.mRbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mRbComment'", RatingBar.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsHomeAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind throws instead
        // of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgGoodsLogo = null;
        target.mTvGoodsName = null;
        target.mTvDistence = null;
        target.mTvStartPrice = null;
        target.mTvScore = null;
        target.mTvPeisong = null;
        target.mRbComment = null;
        target.mTvCommentNum = null;
    }
}
