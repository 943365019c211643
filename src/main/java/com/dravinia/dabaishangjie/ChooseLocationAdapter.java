/*
 * Shows a list of Baidu PoiInfo entries as rows with two lines, name above address.
 * BaseRecyclerAdapter supplies mInflater and the backing list mData. This class only creates
 * holders and fills them by position.
 */
package com.dravinia.dabaishangjie;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;

/**
 * Places to pick from: the POIs near the map centre, or the results of a place search.
 */
public class ChooseLocationAdapter extends BaseRecyclerAdapter<PoiInfo> {

    public ChooseLocationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.rv_choose_location_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // Reads PoiInfo's public name and address fields directly, once per bind, so a recycled
        // holder always gets overwritten with the text for its new position.
        holder.mTvLocationName.setText(mData.get(position).name);
        holder.mTvLocationAddress.setText(mData.get(position).address);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location_name)
        TextView mTvLocationName;
        @BindView(R.id.tv_location_address)
        TextView mTvLocationAddress;

        ViewHolder(View view) {
            super(view);
            // Binds the holder's fields once per created row view. The returned Unbinder is
            // dropped, so these bindings last as long as the holder.
            ButterKnife.bind(this, view);
        }
    }
}
