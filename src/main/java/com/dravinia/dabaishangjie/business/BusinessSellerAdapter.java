/*
 * Shows seller rows in a RecyclerView. onCreateViewHolder inflates rv_business_seller_item into a
 * ButterKnife-bound ViewHolder. bindData fills the name, logo, price line, comment count, rating
 * and distance from the BussinessSellerBean at that position in the inherited mData. mData,
 * mInflater and mContext come from BaseRecyclerAdapter.
 */
package com.dravinia.dabaishangjie.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.business.model.BussinessSellerBean;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

public class BusinessSellerAdapter extends BaseRecyclerAdapter<BussinessSellerBean> {

    public BusinessSellerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView attaches the row later, and the parent still
        // supplies its layout params.
        View view = mInflater.inflate(R.layout.rv_business_seller_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder)h;
        // Each setter reads mData.get(position) again, so position must be a valid index into
        // mData for every line below.
        holder.mTvSellerName.setText(mData.get(position).getShop_name());
        GlideImageLoader.displayImage(mContext,mData.get(position).getLogo(),holder.mImgLogoSeller);
        // The line holds three values in a fixed order, cashprice, sendprice and sales, each after
        // its own label and separated by " | ". For example, 20, 5 and 300 appear as those numbers
        // in that order.
        holder.mTvQisong.setText("起送 "+mData.get(position).getCashprice()+" | 配送 "+mData.get(position).getSendprice()+" | 月售 "+mData.get(position).getSales());
        // The comment count is printed as stored, with a label appended after the number.
        holder.mTvCommentNum.setText(mData.get(position).getCommentNum()+"条评论");
        // The bar gets the same constant for every row; no value from the bean feeds it.
        holder.mRbComment.setRating(5);//默认全满星
        // The distance is printed as stored with "km" appended, e.g. 2 shows as "2km".
        holder.mTvDistence.setText(mData.get(position).getDistence()+"km");
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_logo_seller)
        ImageView mImgLogoSeller;
        @BindView(R.id.tv_seller_name)
        TextView mTvSellerName;
        @BindView(R.id.tv_distence)
        TextView mTvDistence;
        @BindView(R.id.tv_qisong)
        TextView mTvQisong;
        @BindView(R.id.tv_shop_state)
        TextView mTvShopState;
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
