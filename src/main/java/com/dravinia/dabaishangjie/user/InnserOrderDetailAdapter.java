/*
 * Lists the goods entries of one order, one row each, taken from BaseRecyclerAdapter's mData. Each
 * row shows the name, quantity, unit, price and first image. Its divider is hidden under the final
 * row only.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.user.model.OrderInfo;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

public class InnserOrderDetailAdapter extends BaseRecyclerAdapter<OrderInfo.ListBean.GoodslistBean> {
    public InnserOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_inner_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        holder.mTvGoodsName.setText(mData.get(position).getGoods_name());
        holder.mTvGoodsNum.setText("x" + mData.get(position).getNumber());
        // The unit fills the view named for the spec. The price appears as the raw value after ¥,
        // with no number format applied.
        holder.mTvGoodsRule.setText(mData.get(position).getUnit());
        holder.mTvGoodsPrice.setText("¥" + mData.get(position).getPrice());
        // Only the last row hides its divider, and INVISIBLE keeps the row's height unchanged;
        // with three entries, only position 2 hides it. The else branch is needed because a
        // recycled holder may previously have been the last row.
        if (position == (mData.size() - 1)) {
            holder.mViewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        // A good without images shows no picture.
        GlideImageLoader.displayImage(mContext, mData.get(position).getImages().isEmpty() ? null : mData.get(position).getImages().get(0), holder.mImgLogo1);
    }

    /**
     * Its fields are filled by InnserOrderDetailAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs. The Unbinder that call returns is discarded.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo1)
        ImageView mImgLogo1;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView mTvGoodsPrice;
        @BindView(R.id.tv_goods_rule)
        TextView mTvGoodsRule;
        @BindView(R.id.tv_goods_num)
        TextView mTvGoodsNum;
        @BindView(R.id.view_line)
        View mViewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
