/*
 * Lists the user's saved addresses in a RecyclerView. Each row shows the name with a title chosen
 * by sex, the phone number, and the area followed by the street address. BaseRecyclerAdapter
 * supplies mData, mInflater and mContext, and bindData wires two buttons on each row. Edit opens
 * NewAddressActivity carrying the item. Delete passes the logged-in user's stored id and the
 * address id to the presenter given to the constructor.
 */
package com.dravinia.dabaishangjie.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.dravinia.dabaishangjie.shop.present.AddressPresentImpl;
import com.dravinia.dabaishangjie.shop.view.NewAddressActivity;
import com.dravinia.dabaishangjie.util.SPUtils;

/**
 * The user's addresses. Each row can be edited (NewAddressActivity with the item as "data") or
 * deleted (the presenter's reply "删除成功！" makes the screen reload).
 */
public class AddressAdapter extends BaseRecyclerAdapter<AddressItem> {
    /**
     * Supplied by the hosting screen; the adapter only calls deleteAddress on it.
     */
    private AddressPresentImpl mAddressPresent;

    public AddressAdapter(Context context, AddressPresentImpl addressPresent) {
        super(context);
        mAddressPresent = addressPresent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough because bindData looks up each child by id on every
        // bind.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.rv_address_item, parent, false)) {
        };
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        // Final so the listeners below capture the item bound at this moment.
        final AddressItem item = mData.get(position);
        // A sex of "1" shows as (先生); any other value, null included, shows as (女士).
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(item.getName() + ("1".equals(item.getSex()) ? "(先生)" : "(女士)"));
        ((TextView) v.findViewById(R.id.tv_phone)).setText(item.getPhone());
        ((TextView) v.findViewById(R.id.tv_address)).setText(item.getArea() + "  " + item.getDetailaddress());
        v.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                // AddressItem is Serializable, so the whole item can travel as the "data" extra.
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });
        // Listeners are set on every bind, replacing those left from the row's previous item.
        v.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read from the stored "id" preference at the moment of the click,
                // not when the row was bound.
                mAddressPresent.deleteAddress(SPUtils.getInstance().getString("id"), item.getId());
            }
        });
    }
}
