/*
 * Shows collected entries in a RecyclerView: onCreateViewHolder inflates a row whose holder binds
 * its logo and name views, and bindData fills them from the CollectBean at that position. The
 * inflater, context and data list it uses come from BaseRecyclerAdapter.
 */
package com.dravinia.dabaishangjie.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.user.bean.CollectBean;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

/**
 * My collected shops or goods, one row each with its picture and name.
 */
public class CollectAdapter extends BaseRecyclerAdapter<CollectBean> {

    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument lets the row use the parent's layout parameters without attaching it,
        // since RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.rv_collect_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        // The cast holds for every holder this class creates, since onCreateViewHolder returns
        // only this ViewHolder type.
        ViewHolder holder = (ViewHolder) h;
        // The logo value is passed to GlideImageLoader to load into the row's image view.
        GlideImageLoader.displayImage(mContext, mData.get(position).getLogo(), holder.mImgLogo);
        holder.mTvName.setText(mData.get(position).getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView mImgLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            super(view);
            // Finds the row's logo and name views and assigns them to the two fields through the
            // matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
