/*
 * Shows a list of GoodsItem rows with name, price and quantity. Plus and minus icons on each row
 * change the item's count in place in the inherited data list. The ViewHolder binds its views
 * through ButterKnife when it is created, and bindData fills them for each position. Each click
 * rewrites the count and asks for a full redraw so the new quantity appears.
 */
package com.dravinia.dabaishangjie.shop;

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
import com.dravinia.dabaishangjie.shop.bean.GoodsItem;

public class SelectAdapter extends BaseRecyclerAdapter<GoodsItem> {
    public SelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it; RecyclerView adds it to the list itself.
        View view = mInflater.inflate(R.layout.recycler_shop_cart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, final int position) {
        ViewHolder holder = (ViewHolder) h;
        holder.mTvShopName.setText(mData.get(position).getName());
        holder.mTvPrice.setText("¥" +mData.get(position).getPrice());
        holder.mTvShopNum.setText("X" +mData.get(position).getCount());

        holder.mImgShopCardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one to the stored count. notifyDataSetChanged then rebinds every row, so
                // the "X" label shows the new value.
                int count = mData.get(position).getCount();
                count++;
                mData.get(position).setCount(count);
                notifyDataSetChanged();
            }
        });

        holder.mImgShopCardSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = mData.get(position).getCount();
                count--;
                // The count never goes below 1 here. At 3 a tap stores 2, but at 1 the decrement
                // gives 0, the check fails and the stored count stays 1.
                if (count>0) {
                    mData.get(position).setCount(count);
                }
                notifyDataSetChanged();
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.img_shop_card_sub)
        ImageView mImgShopCardSub;
        @BindView(R.id.tv_shop_num)
        TextView mTvShopNum;
        @BindView(R.id.img_shop_card_add)
        ImageView mImgShopCardAdd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
