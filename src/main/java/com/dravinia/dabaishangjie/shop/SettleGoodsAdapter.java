/*
 * Lists the goods being settled, one row per GoodsItem with name, count and formatted price. Each
 * row also has a divider whose color depends on whether the row is the last one. The ViewHolder
 * binds its views via ButterKnife when it is created, and bindData overwrites all of them,
 * including the divider color, on every bind.
 */
package com.dravinia.dabaishangjie.shop;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.shop.bean.GoodsItem;

public class SettleGoodsAdapter extends BaseRecyclerAdapter<GoodsItem> {

    public SettleGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recycler_settle_goods_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        holder.mTvShopName.setText(mData.get(position).getName());
        // The count gets a lowercase x prefix, so a count of 2 shows as x2.
        holder.mTvShopNum.setText("x" +mData.get(position).getCount());
        // The price goes through the inherited nf formatter instead of being concatenated as a raw
        // number.
        holder.mTvShopPrice.setText(nf.format(mData.get(position).getPrice()));
        // The last row's line view is white; a reused holder gets the layout's grey back.
        if (mData.size()-1 == position) {
            // With three items only position 2 matches size()-1, so rows 0 and 1 take the grey
            // branch.
            holder.mVLine.setBackgroundColor(Color.WHITE);
        } else {
            holder.mVLine.setBackgroundResource(R.color.bg_gray);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_shop_num)
        TextView mTvShopNum;
        @BindView(R.id.tv_shop_price)
        TextView mTvShopPrice;
        @BindView(R.id.v_line)
        View mVLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
