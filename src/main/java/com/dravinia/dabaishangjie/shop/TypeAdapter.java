package com.dravinia.dabaishangjie.shop;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.shop.bean.SellerInfoBean;

/**
 * The category list beside a store's goods; the category shown on top of the goods is marked.
 */
public class TypeAdapter extends BaseRecyclerAdapter<SellerInfoBean.CustomTypeBean> {
    private int selected;

    public TypeAdapter(Context context) {
        super(context);
    }

    /**
     * Marks the category at position.
     */
    public void selectedType(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * A tapped category is marked at once: the goods list skips the scroll that the tap causes.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedType(position);
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.rv_type_item, parent, false)) {
        };
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        TextView tv = holder.itemView.findViewById(R.id.tv_type);
        tv.setText(mData.get(position).getName());
        tv.setTextColor(position == selected ? Color.RED : Color.parseColor("#666666"));
        tv.setBackgroundColor(position == selected ? Color.WHITE : Color.parseColor("#efefef"));
    }
}
