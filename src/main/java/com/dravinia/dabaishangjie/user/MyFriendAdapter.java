/*
 * Lists friends in a RecyclerView: onCreateViewHolder inflates a row whose holder binds four
 * views, and bindData fills them from the FriendBean at that position. The phone number is masked
 * before display. The inflater, context and data list come from BaseRecyclerAdapter.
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
import com.dravinia.dabaishangjie.user.bean.FriendBean;
import com.dravinia.dabaishangjie.util.GlideImageLoader;

/**
 * My friends, one row each with avatar, name, masked phone and joining time.
 */
public class MyFriendAdapter extends BaseRecyclerAdapter<FriendBean> {

    public MyFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView can attach the row with the parent's layout
        // parameters.
        View view = mInflater.inflate(R.layout.rv_my_friend_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder h, int position) {
        // The cast holds for every holder this class creates.
        ViewHolder holder = (ViewHolder) h;
        FriendBean friend = mData.get(position);
        GlideImageLoader.displayImage(mContext, friend.getHeadimg(), holder.mImgHead);
        holder.mTvName.setText(friend.getUsername());
        // A null phone shows as empty text instead of failing in replaceAll. Each run of eleven
        // digits keeps its first three and last four and hides the middle four: 13812345678
        // becomes 138****5678. A phone with fewer than eleven digits in a row is shown unchanged.
        holder.mTvPhone.setText(friend.getPhone() == null ? "" : friend.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        holder.mTvTime.setText(friend.getCreate_time());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView mImgHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            super(view);
            // Assigns the four bound views to the holder's fields.
            ButterKnife.bind(this, view);
        }
    }
}
