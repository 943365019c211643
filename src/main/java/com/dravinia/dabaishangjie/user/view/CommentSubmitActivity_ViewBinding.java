package com.dravinia.dabaishangjie.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.widget.RatingBarSelf;

/**
 * Fills CommentSubmitActivity's view fields from a root view, by default the window's decor view,
 * and sends clicks on the submit button to target.onViewClicked. Each lookup throws if its id is
 * missing or the view has another type, so binding must happen after the layout is set. Clicks go
 * through DebouncingOnClickListener, which ignores further taps until the first has been handled.
 * The button view is kept so unbind can remove its listener; unbind also sets every bound field
 * and the stored target to null, so a second call throws IllegalStateException.
 */
public class CommentSubmitActivity_ViewBinding implements Unbinder {
  private CommentSubmitActivity target;

  private View viewSubmitComment;

  @UiThread
  public CommentSubmitActivity_ViewBinding(CommentSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSubmitActivity_ViewBinding(final CommentSubmitActivity target, View source) {
    this.target = target;

    target.mImgRiderHead = Utils.findRequiredViewAsType(source, R.id.img_rider_head, "field 'mImgRiderHead'", ImageView.class);
    target.mTvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'mTvRiderName'", TextView.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'", TextView.class);
    target.mStarRider = Utils.findRequiredViewAsType(source, R.id.star_rider, "field 'mStarRider'", RatingBarSelf.class);
    target.mImgSellerLogo = Utils.findRequiredViewAsType(source, R.id.img_seller_logo, "field 'mImgSellerLogo'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mStartShop = Utils.findRequiredViewAsType(source, R.id.start_shop, "field 'mStartShop'", RatingBarSelf.class);
    target.mEtCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEtCommentContent'", EditText.class);
    target.mGvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGvPhoto'", GridView.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit_comment, "field 'mBtnSubmitComment' and method 'onViewClicked'");
    target.mBtnSubmitComment = Utils.castView(view, R.id.btn_submit_comment, "field 'mBtnSubmitComment'", Button.class);
    viewSubmitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutQishouInfo = Utils.findRequiredViewAsType(source, R.id.layout_qishou_info, "field 'layoutQishouInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRiderHead = null;
    target.mTvRiderName = null;
    target.mTvArriveTime = null;
    target.mStarRider = null;
    target.mImgSellerLogo = null;
    target.mTvShopName = null;
    target.mStartShop = null;
    target.mEtCommentContent = null;
    target.mGvPhoto = null;
    target.mBtnSubmitComment = null;
    target.layoutQishouInfo = null;

    viewSubmitComment.setOnClickListener(null);
    viewSubmitComment = null;
  }
}
