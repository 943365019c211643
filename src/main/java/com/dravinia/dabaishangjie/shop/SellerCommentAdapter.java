/*
 * Renders seller comments from a list of CommentData: avatar, rating, time, text, a row of photo
 * thumbnails and an optional seller reply. onCreateViewHolder inflates the row, and the ViewHolder
 * binds its views through ButterKnife. bindData then rebuilds every part of the row from the item
 * at that position. Holders are reused between positions, so anything it did not reset would still
 * show the previous comment's content.
 */
package com.dravinia.dabaishangjie.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.shop.bean.CommentData;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.xingkong.xinkong_library.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SellerCommentAdapter extends BaseRecyclerAdapter<CommentData> {
    private String[] mVals = {"非常好", "非常好", "非常好",
            "非常好", "非常好", "非常好", "非常好"};

    public SellerCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recycler_comment_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, final int position) {
        ViewHolder holder = (ViewHolder) h;
        //用户头像
        GlideImageLoader.displayImage(mContext, mData.get(position).getHeadimg(), holder.mImgUserLogo, R.mipmap.ic_empty_data, R.mipmap.ic_default_avater);
        holder.mRbCommentTotal.setRating(mData.get(position).getCommend_score());
        holder.mTvCommentTime.setText(mData.get(position).getCreate_time()); //评论时间
        holder.mTvContentComment.setText(mData.get(position).getDescribe());//评论内容
        holder.mTvUserName.setText(mData.get(position).getUsername());//用户名称
        // Thumbnails from the previous binding are removed first; without this, a reused holder
        // would append the new photos after the old ones.
        holder.mLayoutImges.removeAllViews();
        //用户评论图片
        if (mData.get(position).getImages()!=null) {
            // When the list is null or empty, the cleared container stays empty. Otherwise each
            // photo becomes a new 50dp square ImageView, added in list order.
            if (mData.get(position).getImages().size()>0) {
                for (int i = 0; i < mData.get(position).getImages().size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout
                            .LayoutParams(SizeUtils.dp2px(50), SizeUtils.dp2px(50));
                    // Only the first thumbnail sits flush left; later ones get a 13dp left gap,
                    // and all of them get a 10dp top margin. Three photos therefore span 3×50 +
                    // 2×13 = 176dp.
                    if (i == 0) {
                        params.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(10), 0, 0);

                    } else {
                        params.setMargins(SizeUtils.dp2px(13), SizeUtils.dp2px(10), 0, 0);
                    }
                    imageView.setLayoutParams(params);
                    // CENTER_CROP fills the square and trims whichever side overflows, so photos
                    // of any aspect ratio end up the same size.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideImageLoader.displayImage(mContext, mData.get(position).getImages().get(i) , imageView, R.mipmap.ic_empty_data, R.mipmap.ic_empty_data);
                    holder.mLayoutImges.addView(imageView);
                }
            }
        }
        //商家回复内容是否为空
        if (TextUtils.isEmpty(mData.get(position).getReply())) {//为空时
            holder.mTvReplyContent.setVisibility(View.GONE);
            holder.viewReply.setVisibility(View.GONE);
        } else { //不为空时
            // Both views are set visible explicitly because a holder reused from a row without a
            // reply would still have them GONE.
            holder.mTvReplyContent.setVisibility(View.VISIBLE);
            holder.viewReply.setVisibility(View.VISIBLE);
            holder.mTvReplyContent.setText("回复：" +mData.get(position).getReply());//商家回复
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_logo)
        CircleImageView mImgUserLogo;
        @BindView(R.id.tv_userName)
        TextView mTvUserName;
        @BindView(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @BindView(R.id.rb_comment_total)
        RatingBar mRbCommentTotal;
        @BindView(R.id.tv_content_comment)
        TextView mTvContentComment;
        @BindView(R.id.tag_comment_index)
        TagFlowLayout mTagCommentIndex;
        @BindView(R.id.layout_imges)
        LinearLayout mLayoutImges;
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R.id.view_reply)
        View viewReply;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
