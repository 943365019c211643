/*
 * Turns a list of CityBean rows into tappable city names. Each bind gives the row a new click
 * listener that captures that row's bean, so a tap acts on the city the row showed when it was
 * last bound. The context must be an Activity, because a tap casts it to one.
 */
package com.dravinia.dabaishangjie.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.db.DbManager;
import com.dravinia.dabaishangjie.home.bean.CityBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Cities of the chosen province. Tapping one stores it through DbManager.insertCity, posts it as
 * the CityBean event the home and business pages wait for, and closes the address screen.
 */
public class CitySelectedAdapter extends BaseRecyclerAdapter<CityBean> {
    /**
     * Shared database helper passed in by the caller; its only use is recording a tapped city.
     */
    private DbManager mDbManager;

    public CitySelectedAdapter(Context mContext, DbManager dbManager) {
        super(mContext);
        mDbManager = dbManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_city_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the anonymous listener can capture it. A recycled row gets a new
        // listener on its next bind, which replaces the old one.
        final CityBean city = mData.get(position);
        viewHolder.mTvCity.setText(city.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs in order on the main thread: store the city, post it to the default
                // EventBus, then finish the host. The cast in the last step throws
                // ClassCastException if the adapter was built with a context that is not an
                // Activity.
                mDbManager.insertCity(city);
                EventBus.getDefault().post(city);
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * Holds the city label. ButterKnife fills mTvCity in the constructor, so it is set before any
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city)
        TextView mTvCity;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
