/*
 * Shows a column of regions as selectable rows. The list is built once in the constructor, with a
 * fixed 推荐 entry first and then every city DbManager returns. Each row's selected state follows
 * its entry's isSelect flag, and its text size follows the length of the name.
 */
package com.dravinia.dabaishangjie.home;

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

public class ProvinceAdapter extends BaseRecyclerAdapter<CityBean> {
    DbManager mDbManager;

    public ProvinceAdapter(Context mContext) {
        super(mContext);
        mDbManager=new DbManager(mContext);
        // The 推荐 entry carries only a name and is added first, so it sits at position 0 ahead of
        // the database rows.
        CityBean cityBean=new CityBean();
        cityBean.setName("推荐");
        mData.add(cityBean);
        mData.addAll(mDbManager.getAllCities());
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_provience_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.mTvProvince.setText(mData.get(position).getName());
        // Setting selection in both branches resets rows that are recycled.
        if (mData.get(position).isSelect()){
            viewHolder.itemView.setSelected(true);
        }else {
            viewHolder.itemView.setSelected(false);
        }
        // Names of four or more characters drop to text size 10, and shorter names use 14. For
        // example, a five-character name gets 10 and a two-character name gets 14.
        if (mData.get(position).getName().length()>=4){
            viewHolder.mTvProvince.setTextSize(10);
        }else{
            viewHolder.mTvProvince.setTextSize(14);
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_province)
        TextView mTvProvince;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
