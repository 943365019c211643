/*
 * Shows business rows in a RecyclerView. onCreateViewHolder inflates rv_business_item and wraps it
 * in a ViewHolder that binds its views with ButterKnife. bindData then fills those views from the
 * BusinessBean at the same position in mData. mData, mInflater and mContext are inherited from
 * BaseRecyclerAdapter.
 */
package com.dravinia.dabaishangjie.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.business.model.BusinessBean;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

public class BusinessAdapter extends BaseRecyclerAdapter<BusinessBean> {

    public BusinessAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies its layout params.
        View view = mInflater.inflate(R.layout.rv_business_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        ViewHolder holder = (ViewHolder)h;
        holder.mTvBusinessName.setText(mData.get(position).getName());
        // The distance is printed as stored with "km" appended, so 1.5 shows as "1.5km"; nothing
        // is rounded or converted here.
        holder.mTvDistence.setText(mData.get(position).getDistance()+"km");
        holder.mTvBusinessDesc.setText(mData.get(position).getDescribe());
        // The thumbnail address from the bean is loaded into the logo view by GlideImageLoader.
        GlideImageLoader.displayImage(mContext,mData.get(position).getTmb_img(),holder.mImgLogo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_logo)
        ImageView mImgLogo;
        @BindView(R.id.tv_business_name)
        TextView mTvBusinessName;
        @BindView(R.id.tv_distence)
        TextView mTvDistence;
        @BindView(R.id.tv_business_desc)
        TextView mTvBusinessDesc;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view; it must run before bindData reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

}
