/*
 * Screen for picking an address from two linked lists: provinces on the left, and on the right the
 * cities that a local database returns for the chosen province. initParms creates the database
 * helper and the adapters, and doBusiness attaches them, loads the first row's cities and wires
 * the clicks, so initParms must have run first. A province click clears the city list, moves the
 * highlight from prePosition to the clicked row and loads that row's cities. The type extra
 * decides what back does: with type 0 the top back image and the back key both show a dialog
 * offering to exit the app; otherwise they finish the screen.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.db.DbManager;
import com.dravinia.dabaishangjie.home.CitySelectedAdapter;
import com.dravinia.dabaishangjie.home.ProvinceAdapter;
import com.dravinia.dabaishangjie.home.bean.CityBean;
import com.dravinia.dabaishangjie.util.AppUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.List;

/**
 * 选择地址
 */

public class ChangeAddressActivity extends BaseActivity {

    private ProvinceAdapter mProvinceAdapter;
    private CitySelectedAdapter mCitySelectedAdapter;
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    private MyAdapter mAdapter;
    /**
     * Feeds both the city adapter and MyAdapter, and answers every city query made on this screen.
     */
    private DbManager mDbManager;
    private int type;//0 为首次打开地址 1：修改地址
    /**
     * Index of the highlighted province row. The click handler clears the flag at this index
     * before storing the new one.
     */
    private int prePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle params) {
        // Must exist before MyAdapter is built, because that constructor reads all cities through
        // mDbManager.
        mDbManager = new DbManager(this);
        // Used only as a lookup list: the click handler reads it to turn a province row into an
        // id.
        mAdapter = new MyAdapter(this);
        mCitySelectedAdapter = new CitySelectedAdapter(this, mDbManager);
        mProvinceAdapter = new ProvinceAdapter(this);
        // row 0 is prePosition, so it starts highlighted
        mProvinceAdapter.getItemData(0).setSelect(true);
        // A missing extra defaults to 0, so back then shows the exit dialog.
        type = getIntent().getIntExtra("type", 0);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_address;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("选择地址");
        mRvProvince.setLayoutManager(new LinearLayoutManager(this));
        mRvCity.setLayoutManager(new LinearLayoutManager(this));
        mRvProvince.setAdapter(mProvinceAdapter);
        mRvCity.setAdapter(mCitySelectedAdapter);
        setUpActionBar(false);
        // Row 0 starts selected, so the city list opens with the cities for id 3749, the same
        // query the click handler makes for row 0.
        mCitySelectedAdapter.addData(mDbManager.getCity(3749));
        mProvinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cleared first, so the new province's cities replace the old ones instead of
                // being appended after them.
                mCitySelectedAdapter.clearData();
                // Skipped when the highlighted row is tapped again, because setting true and then
                // false on the same row would clear its highlight.
                if (prePosition != position) {
                    mProvinceAdapter.getItemData(position).setSelect(true);
                    mProvinceAdapter.getItemData(prePosition).setSelect(false);
                }

                // Row 0 uses the fixed id 3749. Any other row n reads its id from MyAdapter's
                // entry n-1, so row 3 uses the id of entry 2.
                if (position == 0) {
                    mCitySelectedAdapter.addData(mDbManager.getCity(3749));
                } else {
                    mCitySelectedAdapter.addData(mDbManager.getCity(mAdapter.getItemData(position - 1).getId()));
                }
                prePosition = position;
                // Redraws the whole province list, because two rows changed their selected flag.
                mProvinceAdapter.notifyDataSetChanged();
                // Returns the city list to its first item for the newly loaded cities.
                mRvCity.scrollToPosition(0);
            }
        });
        // Makes the same decision as onKeyDown, so the top back image and the hardware back key
        // behave alike.
        mImgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // The first button calls AppUtils.exitApp. The second does nothing, leaving
                    // the user here to pick an address.
                    StyledDialog.buildIosAlert("选择收货地址", "获取地址失败,请选择收货地址", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            //exit
                            AppUtils.exitApp();
                        }

                        @Override
                        public void onSecond() {

                        }
                    }).setBtnText("退出", "知道了").setActivity(ChangeAddressActivity.this).show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true on every back press, so the system never closes the screen by itself. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 0) {
                StyledDialog.buildIosAlert("选择收货地址", "获取地址失败,请选择收货地址", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        //exit
                        AppUtils.exitApp();
                    }

                    @Override
                    public void onSecond() {

                    }
                }).setBtnText("退出", "知道了").setActivity(this).show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * List adapter over every city from mDbManager.getAllCities(), loaded once when it is built.
     * It reuses row views through a ViewHolder kept in the view's tag.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<CityBean> list;
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            list = mDbManager.getAllCities();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given; otherwise it takes the holder
            // saved in the tag and skips the view lookup.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.rv_provience_item,
                        parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTvProvince.setText(list.get(position).getName());
            // Names longer than four characters get 10 sp text, others 14 sp. For example, a
            // five-character name gets 10 and a three-character name gets 14.
            if (list.get(position).getName().length() > 4) {
                holder.mTvProvince.setTextSize(10);
            } else {
                holder.mTvProvince.setTextSize(14);
            }

            // Copies the row view's selected state onto the text view. Both branches set it
            // explicitly, so a recycled row never keeps the previous row's state.
            if (convertView.isSelected()) {
                holder.mTvProvince.setSelected(true);
            } else {
                holder.mTvProvince.setSelected(false);
            }
            return convertView;
        }

        public CityBean getItemData(int position) {
            return list.get(position);
        }


        /**
         * Holds the row's text view, filled by the generated binding when ButterKnife.bind runs in
         * the constructor.
         */
        class ViewHolder {
            @BindView(R.id.tv_province)
            TextView mTvProvince;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }

}
