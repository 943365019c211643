/*
 * Shows a list of JobBean entries as job rows in a RecyclerView, using one rv_job_item layout per
 * row. The inherited mInflater and mData back the adapter. onCreateViewHolder builds a holder
 * whose fields ButterKnife fills, and bindData copies the job at the given position into those
 * views.
 */
package com.dravinia.dabaishangjie.home;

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
import com.dravinia.dabaishangjie.home.bean.JobBean;

public class HotJobAdapter extends BaseRecyclerAdapter<JobBean>{
    public HotJobAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to it.
        View view = mInflater.inflate(R.layout.rv_job_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        JobBean job=mData.get(position);
        // Work way "1" hides the flag image, and any other value, null included, shows it. Both
        // branches set visibility, so a recycled row keeps nothing from an earlier job.
        if ("1".equals(job.getWork_way())){
            viewHolder.mImgFlag.setVisibility(View.GONE);
        }else {
            viewHolder.mImgFlag.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvJobName.setText(job.getTitle());
        viewHolder.mTvSalary.setText(job.getSalary());
        viewHolder.mTvPuslishTime.setText(job.getAdd_time());
        viewHolder.mTvJobDesc.setText(job.getWork_desc());
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_job_name)
        TextView mTvJobName;
        @BindView(R.id.img_flag)
        ImageView mImgFlag;
        @BindView(R.id.tv_puslish_time)
        TextView mTvPuslishTime;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.tv_job_desc)
        TextView mTvJobDesc;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row's views, and this must run before bindData
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}
