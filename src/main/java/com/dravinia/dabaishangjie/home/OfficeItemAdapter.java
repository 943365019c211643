/*
 * Lists OfficeBean offices as rows with title, salary, work area and publish time, plus an apply
 * button. The adapter holds a RecruitInfoPresentImpl, and a tap on a row's button calls its
 * applySelfJob with the user id and the office id. The type passed in decides whether that button
 * is shown. Each office's record value decides the button's label and background.
 */
package com.dravinia.dabaishangjie.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseRecyclerAdapter;
import com.dravinia.dabaishangjie.home.bean.OfficeBean;
import com.dravinia.dabaishangjie.home.present.RecruitInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;

public class OfficeItemAdapter extends BaseRecyclerAdapter<OfficeBean> {
    /**
     * Receives the apply requests sent from every row's button.
     */
    private RecruitInfoPresentImpl recruitInfoPresent;
    /**
     * Type 0 shows the apply button in every row, and any other value hides it.
     */
    private int type;
    public OfficeItemAdapter(Context mContext,RecruitInfoPresentImpl recruitInfoPresent,int type) {
        super(mContext);
        this.recruitInfoPresent = recruitInfoPresent;
        this.type = type;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent view; RecyclerView attaches the returned holder's
        // view itself.
        View view = mInflater.inflate(R.layout.rv_office_item, null);
        return new ViewHolder(view);
    }
    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        final OfficeBean office=mData.get(position);
        viewHolder.mTvOfficeName.setText(office.getTitle());
        viewHolder.mTvGainMoney.setText(office.getSalary());
        viewHolder.mTvWordAddress.setText(office.getWork_area());
        viewHolder.mTvPuslishTime.setText(office.getAdd_time());
        if (type==0){
            viewHolder.mTvOfficeState.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mTvOfficeState.setVisibility(View.GONE);
        }
        // Record 100 marks an office already applied for, so the button turns grey and reads 已申请.
        // Any other value gives the outlined background and 申请职位. The label is set even when type
        // hides the button.
        if (office.getRecord()==100){
            viewHolder.mTvOfficeState.setBackgroundResource(R.drawable.bg_et_grey);
            viewHolder.mTvOfficeState.setText("已申请");
        }else{
            viewHolder.mTvOfficeState.setBackgroundResource(R.drawable.ic_circle_line_5);
            viewHolder.mTvOfficeState.setText("申请职位");
        }
        // Work way "2" shows the flag image and every other value hides it. This is the reverse of
        // HotJobAdapter, which hides the flag only for "1".
        if("2".equals(office.getWork_way())){
            viewHolder.mImgFlag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mImgFlag.setVisibility(View.GONE);
        }
        // Replaced on every bind so a recycled row never applies for the previous office. A job
        // already applied for (record 100) sends nothing, and the user id comes from the "id"
        // entry of SPUtils.
        viewHolder.mTvOfficeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (office.getRecord() != 100)
               recruitInfoPresent.applySelfJob(SPUtils.getInstance().getString("id"), office.getId());
            }
        });
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_office_name)
        TextView mTvOfficeName;
        @BindView(R.id.tv_gain_money)
        TextView mTvGainMoney;
        @BindView(R.id.tv_word_address)
        TextView mTvWordAddress;
        @BindView(R.id.layout_work_remark)
        LinearLayout mLayoutWorkRemark;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_office_state)
        TextView mTvOfficeState;
        @BindView(R.id.tv_puslish_time)
        TextView mTvPuslishTime;
        @BindView(R.id.img_flag)
        ImageView mImgFlag;
        ViewHolder(View view) {
            super(view);
            // This must run before bindData, which reads these fields with no null check.
            ButterKnife.bind(this, view);
        }
    }
}
