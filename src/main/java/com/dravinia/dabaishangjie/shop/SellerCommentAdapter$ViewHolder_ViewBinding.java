/*
 * Connects a SellerCommentAdapter.ViewHolder to one comment row. The constructor finds nine child
 * views by id and stores them on the holder: eight are cast to their declared widget types and the
 * reply divider is kept as a plain View. Unbind nulls the same fields so the holder no longer
 * refers to the row's views, and it can run only once.
 */
package com.dravinia.dabaishangjie.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravinia.dabaishangjie.R;
import com.xingkong.xinkong_library.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SellerCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellerCommentAdapter.ViewHolder target;

  @UiThread
  public SellerCommentAdapter$ViewHolder_ViewBinding(SellerCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // name in the message.
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mRbCommentTotal = Utils.findRequiredViewAsType(source, R.id.rb_comment_total, "field 'mRbCommentTotal'", RatingBar.class);
    target.mTvContentComment = Utils.findRequiredViewAsType(source, R.id.tv_content_comment, "field 'mTvContentComment'", TextView.class);
    target.mTagCommentIndex = Utils.findRequiredViewAsType(source, R.id.tag_comment_index, "field 'mTagCommentIndex'", TagFlowLayout.class);
    target.mLayoutImges = Utils.findRequiredViewAsType(source, R.id.layout_imges, "field 'mLayoutImges'", LinearLayout.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.viewReply = Utils.findRequiredView(source, R.id.view_reply, "field 'viewReply'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so any later unbind call sees null
    // and throws instead of clearing twice.
    this.target = null;

    target.mImgUserLogo = null;
    target.mTvUserName = null;
    target.mTvCommentTime = null;
    target.mRbCommentTotal = null;
    target.mTvContentComment = null;
    target.mTagCommentIndex = null;
    target.mLayoutImges = null;
    target.mTvReplyContent = null;
    target.viewReply = null;
  }
}
