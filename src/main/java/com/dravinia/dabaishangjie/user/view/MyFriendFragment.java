/*
 * Shows one person's friend list as pages in a RecyclerView inside a pull-to-refresh layout.
 * onCreateView binds the views, builds the adapter and the presenter, and registers one listener
 * for both refresh and load-more. Its closing autoRefresh call makes the first fetch run through
 * the refresh path. The presenter is given this fragment as its BaseView, and results arrive
 * through showData(String), which appends a parsed page, and hideProgress, which stops both
 * spinners. Both listener callbacks share the page counter, and id must arrive through
 * setArguments before the view is created.
 */
package com.dravinia.dabaishangjie.user.view;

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
import com.dravinia.dabaishangjie.user.MyFriendAdapter;
import com.dravinia.dabaishangjie.user.bean.FriendBean;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class MyFriendFragment extends Fragment implements BaseView {
    @BindView(R.id.rv_my_friend)
    RecyclerView mRvMyFriend;
    @BindView(R.id.sr_friend)
    SmartRefreshLayout mSrFriend;
    Unbinder unbinder;
    private MyFriendAdapter mMyFriendAdapter;
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Friend-list id from the "id" argument. It stays 0 when no arguments are set and is sent as a
     * string, e.g. 5 becomes "5".
     */
    private int id;
    /**
     * One-based page index: load-more raises it and refresh puts it back to 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request. showData also treats any page shorter than this as the
     * last.
     */
    private int pageNum = 15;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_friend, container, false);
        unbinder = ButterKnife.bind(this, view);
        mMyFriendAdapter = new MyFriendAdapter(getActivity());
        mRvMyFriend.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPersonInfoPresent = new PersonInfoPresentImpl(getActivity(), this);
        mRvMyFriend.setAdapter(mMyFriendAdapter);

        mSrFriend.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                // Requests the next page, e.g. page 2 after the first load, together with the
                // stored user id read under the key "id".
                mPersonInfoPresent.getListFriend(page, pageNum, SPUtils.getInstance().getString("id"), id + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 and empties the list. It re-enables load-more, because
                // short pages turn it off.
                page = 1;
                mMyFriendAdapter.clearData();
                mSrFriend.setLoadmoreFinished(false);
                mPersonInfoPresent.getListFriend(page, pageNum, SPUtils.getInstance().getString("id"), id + "");
            }
        });

        // Triggers onRefresh, so the first page is loaded by the same code as a pull-down.
        mSrFriend.autoRefresh();
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            id = args.getInt("id");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why hideProgress and showData check mSrFriend
        // for null.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        if (mSrFriend != null) {
            // Ends the load-more spinner; a short page turns load-more off in showData.
            mSrFriend.finishLoadmore(true);
            // One callback serves both actions, so it finishes whichever spinner is running.
            mSrFriend.finishRefresh(true);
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
        // The TypeToken keeps the generic List<FriendBean> type that Gson needs to build
        // FriendBean items from a JSON array.
        Gson gson = new Gson();
        List<FriendBean> list = gson.fromJson(data, new TypeToken<List<FriendBean>>() {
        }.getType());
        mMyFriendAdapter.addData(list);
        // A page shorter than pageNum is taken as the last one, e.g. 7 of 15. A null result also
        // ends paging. After onDestroyView the layout is null, as in hideProgress.
        if (mSrFriend != null && (list == null || list.size() < pageNum)) {
            mSrFriend.setLoadmoreFinished(true);
        }
    }
}
