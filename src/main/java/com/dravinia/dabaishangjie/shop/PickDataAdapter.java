/*
 * Shows a plain list of strings, one per row, in the tv_date view of rv_date_item. The strings
 * arrive ready-made through BaseRecyclerAdapter's data list.
 */
package com.dravinia.dabaishangjie.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;

/**
 * The day labels ("今日", tomorrow's date) above the delivery time slots.
 */
public class PickDataAdapter extends BaseRecyclerAdapter<String> {
    public PickDataAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The child is looked up by id on each bind, so the holder needs no fields.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.rv_date_item, parent, false)) {
        };
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(mData.get(position));
    }
}
