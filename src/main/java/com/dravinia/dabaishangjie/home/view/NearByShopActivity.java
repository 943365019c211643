/*
 * Lists nearby shops page by page in a refreshable recycler view, and opens a seller's home page
 * on tap. The location string from the "data" extra goes to the adapter and to every store
 * request. A refresh clears the list and requests page 1, a load-more requests the next page, and
 * showData(String) appends each JSON reply. A reply shorter than pageSize marks the last page.
 * hideProgress ends both the refresh and the load-more indicators.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.home.ShopAdapter;
import com.dravinia.dabaishangjie.home.bean.StoreData;
import com.dravinia.dabaishangjie.home.present.HomeDataPresentImpl;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 附近商铺
 */

public class NearByShopActivity extends BaseActivity implements BaseView {


    @BindView(R.id.rv_shop_near)
    RecyclerView mRvShopNear;
    @BindView(R.id.sr_shop)
    SmartRefreshLayout mSrShop;
    private ShopAdapter mShopAdapter;
    /**
     * Page counter starting at 1, reset by refresh and raised by load-more before each request.
     */
    private int page = 1;
    /**
     * Shops requested per page; a reply with fewer shops than this turns load-more off.
     */
    private int pageSize = 10;
    private HomeDataPresentImpl mHomeDataPresent;
    private String jwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_near_by_shop;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("附近商铺");
        jwd = getIntent().getStringExtra("data");
        mShopAdapter = new ShopAdapter(this, jwd);
        mRvShopNear.setLayoutManager(new LinearLayoutManager(this));
        mRvShopNear.setAdapter(mShopAdapter);
        mHomeDataPresent = new HomeDataPresentImpl(this, this);
        mSrShop.autoRefresh();
        mSrShop.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, so the first load-more after a refresh asks for page
                // 2.
                page++;
                mHomeDataPresent.getStoreAll(page, pageSize, jwd);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the old shops and turns load-more back on, since an earlier short page
                // may have switched it off, before asking for page 1 again.
                mShopAdapter.clearData();
                mSrShop.setLoadmoreFinished(false);
                page = 1;
                mHomeDataPresent.getStoreAll(page, pageSize, jwd);
            }
        });

        mShopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("lntng", jwd);
                intent.setClass(NearByShopActivity.this, SellerHomeActivity.class);
                // Passes the tapped shop's id and the same location string. finish then removes
                // this list, so back from the seller page does not return to it.
                intent.putExtra("id", mShopAdapter.getItemData(position).getId());
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Guarded because the view binding's unbind sets mSrShop to null.
        if (mSrShop != null) {
            mSrShop.finishLoadmore(true);
            mSrShop.finishRefresh(true);
        }
    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        List<StoreData> stores = gson.fromJson(data, new TypeToken<List<StoreData>>() {
        }.getType());
        mShopAdapter.addData(stores);
        // With pageSize 10, a reply of 7 shops turns load-more off. A reply of exactly 10 leaves
        // it on, so one more request may come back empty.
        if (stores.size() < pageSize) {
            mSrShop.setLoadmoreFinished(true);
        }
    }
}
