/*
 * Lists saved addresses and hands back the one the user taps. doBusiness sets up the title bar and
 * creates AddressPresentImpl with this activity as its view. It then asks the presenter for
 * addresses using the "id" value stored in SPUtils. Results come back through showData(String),
 * which fills the adapter, and hideProgress, which ends a pull-to-refresh. The same request is
 * repeated on pull-to-refresh, in onRestart and after a delete-success message. A tap posts the
 * item on the default EventBus and closes the screen.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.shop.AddressAdapter;
import com.dravinia.dabaishangjie.shop.bean.AddressItem;
import com.dravinia.dabaishangjie.shop.present.AddressPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressManagerActivity extends BaseActivity implements BaseView {

    @BindView(R.id.recycler_address)
    RecyclerView mRecyclerAddress;
    @BindView(R.id.rs_address_manager)
    SmartRefreshLayout mRsAddressManager;
    private AddressAdapter mAdapter;
    private AddressPresentImpl mAddressPresent;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("选择收货地址");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("新增");
        mImgTopRight.setVisibility(View.GONE);

        // The presenter gets this activity both as context and as the view that receives showData,
        // hideProgress and showErrorToast. The adapter below is also handed this presenter, so the
        // presenter must be created first.
        mAddressPresent = new AddressPresentImpl(this, this);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewAddressActivity.class);
            }
        });
        mAdapter = new AddressAdapter(this,mAddressPresent);
        // showData writes into mAdapter, which is assigned on the line above, so the first request
        // is sent only once the adapter exists.
        mAddressPresent.getAddress(SPUtils.getInstance().getString("id"));
        mRecyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerAddress.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // getItemData supplies the tapped AddressItem. Posting it to the default bus is
                // how the chosen address leaves this screen, since no result intent is set before
                // finish.
                EventBus.getDefault().post(mAdapter.getItemData(postion));
                AddressManagerActivity.this.finish();
            }
        });

        mRsAddressManager.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reruns the same query; the refresh indicator is stopped in
                // hideProgress, not here.
                mAddressPresent.getAddress(SPUtils.getInstance().getString("id"));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back to the front, such as after NewAddressActivity
        // (opened from the right title button) closes, so a newly added address appears.
        mAddressPresent.getAddress(SPUtils.getInstance().getString("id"));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Skips finishing the refresh when the layout field has not been bound.
        if (mRsAddressManager != null) {
            mRsAddressManager.finishRefresh(true);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        // Only this exact delete-success text triggers a reload. Every other message is shown.
        // A null msg throws here.
        if (msg.equals("删除成功！")) {
            mAddressPresent.getAddress(SPUtils.getInstance().getString("id"));
        } else {
            XKToast.showToastSafe(msg);
        }
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        // The text must be a JSON array of address objects; each element becomes one AddressItem.
        List<AddressItem> items = gson.fromJson(data, new TypeToken<List<AddressItem>>() {
        }.getType());

        // Clearing first makes every reload replace the list instead of appending to it. For
        // example, two loads of 3 addresses still show 3 rows.
        mAdapter.clearData();
        mAdapter.addData(items);
    }
}
