/*
 * Shows one status tab of the user's orders as a paged list with pull-to-refresh and load-more.
 * setArguments turns the tab id into an order status, and onCreateView builds the presenter and
 * adapter around it. A refresh or load-more asks OrderPresenterImpl for one page; the reply comes
 * back as JSON through showData(String) and is appended to the adapter. Since status is read in
 * onCreateView, setArguments must run before the view is created. Tapping a row opens
 * MyOrderDetailActivity with that row's item.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.user.MyOrderAdapter;
import com.dravinia.dabaishangjie.user.model.OrderInfo;
import com.dravinia.dabaishangjie.user.presenter.OrderPresenterImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xingkong.xinkong_library.util.XKToast;

import java.io.Serializable;

public class MyOrderFragment extends Fragment implements BaseView {

    @BindView(R.id.rv_my_order)
    RecyclerView mRvMyOrder;
    @BindView(R.id.refresh_order)
    SmartRefreshLayout mRefreshOrder;
    Unbinder unbinder;
    /**
     * One-based page counter: onRefresh sets it to 1 and onLoadmore adds 1 before each request.
     */
    private int page = 1;
    /**
     * Besides sizing each request, showData compares the returned row count with this to detect
     * the last page.
     */
    private int pageSize = 10;
    private int id;
    private OrderPresenterImpl mOrderPresenter;
    private int status;

    private MyOrderAdapter mMyOrderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRvMyOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderPresenter = new OrderPresenterImpl(getActivity(), this);
        // The adapter receives status only here, so a change to status after the view exists does
        // not reach it.
        mMyOrderAdapter = new MyOrderAdapter(getActivity(), mOrderPresenter, status);
        mRvMyOrder.setAdapter(mMyOrderAdapter);
        mRefreshOrder.autoRefresh();
        mRefreshOrder.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The user id is read again from SPUtils under "id" for every request, along with
                // the current page and status.
                page++;
                    mOrderPresenter.getOrder(SPUtils.getInstance().getString("id"), page, pageSize, status, null, null, null);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The list is cleared before requesting page 1, so the refreshed result replaces
                // the old rows instead of adding to them. Load-more, which a short page turns off,
                // is on again.
                mMyOrderAdapter.clearData();
                mRefreshOrder.setLoadmoreFinished(false);

                    mOrderPresenter.getOrder(SPUtils.getInstance().getString("id"), page, pageSize, status, null, null, null);

            }
        });
        mMyOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The item must be Serializable or this cast throws; the detail screen receives it
                // under the "data" extra.
                intent.putExtra("data", (Serializable) mMyOrderAdapter.getItemData(position));
                intent.setClass(getActivity(), MyOrderDetailActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }


    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // The bundle must not be null. Tab ids 2 to 5 map to statuses 2, 5, 7 and 10 (for example,
        // id 3 gives status 5); any other id is used as the status unchanged.
        id = bundle.getInt("id");
        if (id == 2) {
            status = 2;
        } else if (id == 3) {
            status = 5;
        } else if (id == 4) {
            status = 7;
        } else if (id == 5) {
            status = 10;
        }else {
            status = id;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mRvMyOrder and mRefreshOrder to null, which is why the callbacks below
        // check mRefreshOrder before using it.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (mRefreshOrder != null) {
            // Each return to the started state reloads the list from page 1 through onRefresh, on
            // top of the refresh begun in onCreateView.
            mRefreshOrder.autoRefresh();
        }
    }

    @Override
    public void hideProgress() {
        if (mRefreshOrder != null) {
            // Both indicators are finished because the same callback ends either a refresh or a
            // load-more request.
            mRefreshOrder.finishRefresh(true);
            mRefreshOrder.finishLoadmore(true);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        XKToast.showToastSafe(msg);

        if (mRefreshOrder != null) {
            // After an error a new refresh starts, which clears the list and requests page 1
            // again.
            mRefreshOrder.autoRefresh();
        }

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        L.e(data);
        OrderInfo orderInfo = gson.fromJson(data, OrderInfo.class);

        // Rows are appended only when the list is non-empty and its first entry is non-null; the
        // end-of-list check below runs either way.
        if (orderInfo != null && orderInfo.getList() != null && orderInfo.getList().size() > 0 && orderInfo.getList().get(0) != null) {
            L.e(orderInfo.getList().size());
            mMyOrderAdapter.addData(orderInfo.getList());

        }

        // A missing list, or one shorter than pageSize (for example 7 rows when pageSize is 10), is
        // taken as the last page and turns load-more off.
        if (orderInfo == null || orderInfo.getList() == null || orderInfo.getList().size() < pageSize) {
            if (mRefreshOrder != null)
                mRefreshOrder.setLoadmoreFinished(true);
        }
    }
}
