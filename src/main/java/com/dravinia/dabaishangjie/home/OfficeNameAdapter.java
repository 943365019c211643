/*
 * Shows ConfigInfo choices by title and copies each item's check flag onto its row's selected
 * state on every bind. The adapter keeps no selection of its own, so changing a choice means
 * updating the items and binding the rows again.
 */
package com.dravinia.dabaishangjie.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.ConfigInfo;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;

/**
 * Choice list of the resume screen (job categories, job types, salaries, work states). A checked
 * row shows selected.
 */
public class OfficeNameAdapter extends BaseRecyclerAdapter<ConfigInfo> {
    public OfficeNameAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_office_name_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvOfficeName.setText(mData.get(position).getTitle());
        // Set on every bind, whether true or false, so a recycled row never keeps the previous
        // item's highlight.
        viewHolder.itemView.setSelected(mData.get(position).isCheck());
    }

    /**
     * Holds the title view, which ButterKnife fills when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_office_name)
        TextView mTvOfficeName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
