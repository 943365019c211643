/*
 * Lists delivery time choices in a RecyclerView, one row per ConfigInfo held by the base adapter.
 * Each row shows the time, an optional description, the delivery price and an immediate-delivery
 * tag.
 */
package com.dravinia.dabaishangjie.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;

public class PickTimeAdapter extends BaseRecyclerAdapter<ConfigInfo> {

    public PickTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.sl_pick_time_item, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        holder.mTvArriveTime.setText(mData.get(position).getTime());
        if (TextUtils.isEmpty(mData.get(position).getDesc())) {
            holder.mTvDesc.setVisibility(View.GONE);
        } else {
            holder.mTvDesc.setVisibility(View.VISIBLE);

        }
        holder.mTvDesc.setText(mData.get(position).getDesc());
        // The price gets a full-width yen sign, unlike the half-width sign used in the goods list.
        holder.mTvDeliveryPrice.setText("￥" + mData.get(position).getPrice());
        if (mData.get(position).getFlag()==1){
            holder.mTvFlagPre.setVisibility(View.VISIBLE);
            holder.mTvFlagPre.setText("立即配送");
        }else{
            holder.mTvFlagPre.setVisibility(View.GONE);

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flag_pre)
        TextView mTvFlagPre;
        @BindView(R.id.tv_arrive_time)
        TextView mTvArriveTime;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_delivery_price)
        TextView mTvDeliveryPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
