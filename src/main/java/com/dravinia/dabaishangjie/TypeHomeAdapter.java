/*
 * Shows a list of plain strings as text cells in a RecyclerView. Items come from mData and rows
 * are inflated with mInflater, both from BaseRecyclerAdapter. Each cell's text is simply the
 * string at its position.
 */
package com.dravinia.dabaishangjie;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;

/**
 * Text cells of the home type grid.
 */
public class TypeHomeAdapter extends BaseRecyclerAdapter<String> {

    public TypeHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_type_home_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // The item itself is the text, so whatever string sits at this position in mData is shown
        // as is.
        holder.mTvTypeHome.setText(mData.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_home)
        TextView mTvTypeHome;

        ViewHolder(View view) {
            super(view);
            // Binds the holder's one field at creation. The Unbinder is discarded, so the binding
            // lasts as long as the holder.
            ButterKnife.bind(this, view);
        }
    }
}
