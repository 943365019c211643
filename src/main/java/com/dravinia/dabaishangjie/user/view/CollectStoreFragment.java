/*
 * Shows a paged list of the user's saved items of one kind and opens a seller's page when a row
 * that has a seller id is tapped. setArguments turns the caller's "id" into the type code sent
 * with each request. onCreateView binds the views, creates the adapter and presenter, and starts
 * an automatic refresh that loads page 1. Each page of pageNum items is requested through
 * PersonInfoPresentImpl.getListCollect; the JSON result comes back in showData(String), which
 * appends it and turns off load-more once a page is short. hideProgress ends the refresh or
 * load-more indicators.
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
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.user.CollectAdapter;
import com.dravinia.dabaishangjie.user.bean.CollectBean;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 文件名：CollectStoreFragment
 * 描述：收藏商家fragment
 */

public class CollectStoreFragment extends Fragment implements BaseView, OnItemClickListener {


    @BindView(R.id.rv_collect)
    RecyclerView mRvCollect;
    @BindView(R.id.sr_collect)
    SmartRefreshLayout mSrCollect;
    Unbinder unbinder;

    /**
     * Sent as a string with each request; it stays 0 unless setArguments receives a non-null
     * bundle.
     */
    private int type;

    private CollectAdapter mCollectAdapter;

    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Page numbers start at 1; onRefresh resets this to 1 and onLoadmore increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold showData uses to detect the last page.
     */
    private int pageNum = 15;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_store, container, false);
        unbinder = ButterKnife.bind(this, view);

        mCollectAdapter = new CollectAdapter(getActivity());
        mRvCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCollect.setAdapter(mCollectAdapter);
        // The fragment is the view, so results return through showData and hideProgress below.
        mPersonInfoPresent = new PersonInfoPresentImpl(getActivity(), this);

        mSrCollect.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the call, so after page 1 the next load-more asks for page 2,
                // then page 3.
                page++;
                mPersonInfoPresent.getListCollect(page, pageNum, String.valueOf(type), SPUtils.getInstance().getString("id"));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // showData only appends, so the old rows are cleared first to let the refreshed
                // page replace them instead of adding to them.
                mCollectAdapter.clearData();
                mCollectAdapter.notifyDataSetChanged();
                // Turns load-more back on, since an earlier short page may have turned it off in
                // showData.
                mSrCollect.setLoadmoreFinished(false);
                mPersonInfoPresent.getListCollect(page, pageNum, String.valueOf(type), SPUtils.getInstance().getString("id"));
            }
        });
        // Triggers onRefresh above, which loads the first page without waiting for a pull gesture.
        mSrCollect.autoRefresh();

        mCollectAdapter.setOnItemClickListener(this);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why hideProgress and showData check
        // mSrCollect for null before using it.
        unbinder.unbind();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Maps 0 to type 2 and any other value to type 1; a missing "id" key reads as 0 and
            // gives type 2, and an id of 3 gives type 1.
            type = args.getInt("id");
            if (type == 0) {
                type = 2;
            } else {
                type = 1;
            }
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Presenter callbacks can arrive after onDestroyView has unbound the views, so the null
        // check avoids touching a released layout.
        if (mSrCollect != null) {
            mSrCollect.finishLoadmore(true);
            mSrCollect.finishRefresh(true);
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

        List<CollectBean> list = gson.fromJson(data, new TypeToken<List<CollectBean>>() {
        }.getType());
        // Rows are appended to what the adapter already holds, so load-more pages accumulate below
        // earlier ones.
        mCollectAdapter.addData(list);
        if (list != null) {
            // A page with fewer than pageNum rows is treated as the last one: 7 of 15 turns
            // load-more off, while a full 15 leaves it on.
            if (list.size() < pageNum) {
                if (mSrCollect != null) {
                    mSrCollect.setLoadmoreFinished(true);
                }
            }
        } else {
            // A null result, for example when the JSON is the literal null, also ends load-more.
            if (mSrCollect != null) {
                mSrCollect.setLoadmoreFinished(true);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CollectBean itemData = mCollectAdapter.getItemData(position);
        // Rows without a seller id do nothing when tapped.
        if (itemData.getSellerid() != null) {
            Intent intent = new Intent();
            intent.putExtra("id", itemData.getSellerid());
            // The stored "lntng" value is forwarded unchanged to the seller screen.
            intent.putExtra("lntng", SPUtils.getInstance().getString("lntng"));
            intent.setClass(getActivity(), SellerHomeActivity.class);
            startActivity(intent);
        }
    }
}
