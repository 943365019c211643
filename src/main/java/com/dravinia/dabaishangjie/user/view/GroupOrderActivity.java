/*
 * Shows a paged, pull-to-refresh list of group orders for the user id stored in SPUtils. Pages
 * come from OrderPresenterImpl, and the JSON replies arrive in showData(String), which appends
 * them to GroupOrderAdapter. Load-more and refresh share the page counter. Tapping an item opens
 * MyOrderDetailActivity with that order. The "position" extra decides whether back goes to
 * MainActivity or to the previous screen.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.MainActivity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.user.GroupOrderAdapter;
import com.dravinia.dabaishangjie.user.model.OrderInfo;
import com.dravinia.dabaishangjie.user.presenter.OrderPresenterImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupOrderActivity extends BaseActivity implements BaseView {
    @BindView(R.id.img_back_top)
    ImageView mImgBackTop;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    @BindView(R.id.rv_group_order)
    RecyclerView mRvGroupOrder;
    @BindView(R.id.sf_group)
    SmartRefreshLayout mSfGroup;
    private GroupOrderAdapter mGroupOrderAdapter;
    private OrderPresenterImpl mOrderPresenter;
    /**
     * The page counter is shared by the first load, load-more and refresh. pageSize (15) is also
     * the threshold showData uses to decide whether more pages exist.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Read from the launching intent and defaulting to 0. The value 10 makes both back paths open
     * MainActivity instead.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("position", 0);
        L.e(position);
    }

    @Override
    public void initParms(Bundle params) {
        // doBusiness uses this adapter and presenter, so initParms has to run before it.
        mGroupOrderAdapter = new GroupOrderAdapter(this);
        mOrderPresenter = new OrderPresenterImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_group_order;
    }

    @Override
    public void doBusiness(Context mContext) {
        mLayoutToolbar.setVisibility(View.GONE);
        mRvGroupOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvGroupOrder.setAdapter(mGroupOrderAdapter);
        // The first request asks for page 1 with the stored user id. It passes 3406 and three
        // nulls to getOrder as they stand.
        mOrderPresenter.getOrder(SPUtils.getInstance().getString("id"), page, pageSize, 3406, null, null, null);

        mSfGroup.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the request, so after the first load the next call
                // asks for page 2, then 3, and so on.
                page++;
                mOrderPresenter.getOrder(SPUtils.getInstance().getString("id"), page, pageSize, 3406, null, null, null);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and empties the adapter. It also re-enables
                // load-more, which showData may have switched off on an earlier short page.
                page = 1;
                mGroupOrderAdapter.clearData();
                mGroupOrderAdapter.notifyDataSetChanged();
                mSfGroup.setLoadmoreFinished(false);
                mOrderPresenter.getOrder(SPUtils.getInstance().getString("id"), page, pageSize, 3406, null, null, null);
            }
        });
        mGroupOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("data",(Serializable)mGroupOrderAdapter.getItemData(position));
                intent.setClass(GroupOrderActivity.this,MyOrderDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // The null check skips this call once the binding's unbind() has cleared mSfGroup. Both
        // finish calls run, so either a refresh or a load-more spinner stops.
        if (mSfGroup != null) {
            mSfGroup.finishRefresh(true);
            mSfGroup.finishLoadmore(true);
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
        Gson gson = new Gson();
        L.e(data);
        OrderInfo orderInfo = gson.fromJson(data, OrderInfo.class);
        if (orderInfo != null) {
            if (orderInfo.getList() != null && orderInfo.getList().size() > 0) {
                // Only the first entry is checked for null before the loop. The loop keeps only
                // orders whose goods list is non-empty, so fewer rows than were returned can be
                // added.
                if (orderInfo.getList().get(0) != null) {
                    L.e(orderInfo.getList().size());
                    List<OrderInfo.ListBean> list = new ArrayList<>();
                    for (int i=0;i<orderInfo.getList().size();i++){
                        if (orderInfo.getList().get(i).getGoodslist()!=null && orderInfo.getList().get(i).getGoodslist().size()>0){
                            list.add(orderInfo.getList().get(i));
                        }
                    }
                    mGroupOrderAdapter.addData(list);
                }
            }
        }
        // The end test counts the raw list before filtering. For example, 15 returned with 3
        // dropped still counts as a full page and loading continues, while 9 returned, a null list
        // or an unparsed reply ends load-more.
        if (orderInfo == null || orderInfo.getList() == null || orderInfo.getList().size() < pageSize) {
            if (mSfGroup != null) {
                mSfGroup.setLoadmoreFinished(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When position is 10, MainActivity is opened instead of the default back handling.
        if (position == 10) {
            startActivity(MainActivity.class);
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.img_back_top)
    public void onViewClicked() {
        // The toolbar back arrow repeats the onBackPressed() rule, calling the superclass method
        // directly.
        if (position == 10) {
            startActivity(MainActivity.class);
        } else {
            super.onBackPressed();
        }
    }
}
