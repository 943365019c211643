/*
 * Lists score records in a RecyclerView: onCreateViewHolder inflates a row whose holder binds four
 * text views, and bindData copies one MyScoreRecord into them. The inflater and data list come
 * from BaseRecyclerAdapter, and the position indexes that list.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.user.bean.MyScoreRecord;

/**
 * Bonus or score history, one row per record: what it was for, the order number, the time and the
 * amount.
 */
public class MyWalletAdapter extends BaseRecyclerAdapter<MyScoreRecord> {

    public MyWalletAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.rv_my_wallet_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        // The cast holds for every holder this class creates.
        ViewHolder holder = (ViewHolder) h;
        MyScoreRecord record = mData.get(position);
        holder.mTvTitle.setText(record.getTitle());
        // The order number is shown after a fixed Chinese label, so a null order number would
        // appear as the text null.
        holder.mTvOrderNo.setText("订单号:" + record.getOrderno());
        holder.mTvTime.setText(record.getCreate_time());
        // The amount is passed to setText as getNumber returns it.
        holder.mTvNumber.setText(record.getNumber());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_number)
        TextView mTvNumber;

        ViewHolder(View view) {
            super(view);
            // Assigns the four bound text views to the holder's fields.
            ButterKnife.bind(this, view);
        }
    }
}
