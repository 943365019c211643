/*
 * Shows goods in a RecyclerView as two-column cards, each with an image, name, price and
 * whole-number score. onCreateViewHolder always builds a NewViewHolder, and bindData fills it from
 * the inherited mData list, sizing the card and a square image to half the screen width. Images
 * load through GlideImageLoader.
 */
package com.dravinia.dabaishangjie;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.ScreenUtils;
import com.dravinia.dabaishangjie.util.SizeUtils;

public class GoodsHomeAdapter extends BaseRecyclerAdapter<GoodsBean> {

    public GoodsHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so bindData sets the row's layout parameters in
        // code.
        View view = mInflater.inflate(R.layout.rvg_home_goods_item, null);
        return new NewViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder baseHolder, int position) {
        NewViewHolder holder = (NewViewHolder) baseHolder;
        holder.mTvGoodPriceItem.setText("¥" + mData.get(position).getPrice());
        holder.mTvGoodsNameItem.setText(mData.get(position).getGoods_name());
        String score = mData.get(position).getScore();
        // Keeps only the part before the first dot: "12.50" shows as "12积分", and "7" with no dot
        // shows as "7积分".
        int dotIndex = score.indexOf(".");
        holder.mTvGoodsScoreItem.setText((dotIndex >= 0 ? score.substring(0, dotIndex) : score) + "积分");
        // Half of the screen width less 8dp. Example: a 1080px screen at density 3 gives (1080 -
        // 24) / 2 = 528px.
        int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8)) / 2;
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.setMargins(0, 0, 0, SizeUtils.dp2px(4));
        holder.itemView.setLayoutParams(itemParams);
        // The image is square, itemWidth on each side, with 0.5dp margins on the left, top and
        // right and none below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        params.setMargins(SizeUtils.dp2px(0.5f), SizeUtils.dp2px(0.5f), SizeUtils.dp2px(0.5f), 0);
        holder.mImgGoodsItem.setLayoutParams(params);
        // The same ic_empty_data image is passed for both fallback arguments.
        GlideImageLoader.displayImage(mContext, mData.get(position).getImage(), holder.mImgGoodsItem, R.mipmap.ic_empty_data, R.mipmap.ic_empty_data);
    }

    /**
     * 新Viewholder 首页展示
     */
    static class NewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_item)
        ImageView mImgGoodsItem;
        @BindView(R.id.tv_goods_name_item)
        TextView mTvGoodsNameItem;
        @BindView(R.id.tv_good_price_item)
        TextView mTvGoodPriceItem;
        @BindView(R.id.tv_goods_score_item)
        TextView mTvGoodsScoreItem;

        NewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * old Viewholder 商家展示
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_logo)
        ImageView mImgGoodsLogo;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_distence)
        TextView mTvDistence;
        @BindView(R.id.tv_start_price)
        TextView mTvStartPrice;
        @BindView(R.id.tv_score)
        TextView mTvScore;
        @BindView(R.id.tv_peisong)
        TextView mTvPeisong;
        @BindView(R.id.rb_comment)
        RatingBar mRbComment;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
