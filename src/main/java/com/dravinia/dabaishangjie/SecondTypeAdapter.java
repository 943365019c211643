/*
 * Shows SellerTypeModel.ChildrenBean entries as single-line cells holding each entry's title.
 * BaseRecyclerAdapter supplies mInflater and the backing list mData. This class only creates and
 * fills holders.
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
import com.dravinia.dabaishangjie.user.model.SellerTypeModel;

/**
 * The sub-types of a seller type, one cell each; a tap filters the seller list by it.
 */
public class SecondTypeAdapter extends BaseRecyclerAdapter<SellerTypeModel.ChildrenBean> {

    public SecondTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the cell takes the parent's layout params while RecyclerView
        // does the attaching itself.
        View view = mInflater.inflate(R.layout.rv_second_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // Sets the title on every bind, so a recycled cell never keeps the previous entry's text.
        // A null title shows as an empty cell.
        holder.mTvSecondType.setText(mData.get(position).getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_second_type)
        TextView mTvSecondType;

        ViewHolder(View view) {
            super(view);
            // Runs the generated binding once per created cell. The returned Unbinder is not kept,
            // so the field stays bound for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
