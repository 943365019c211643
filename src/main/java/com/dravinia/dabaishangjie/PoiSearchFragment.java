/*
 * Lets the user search points of interest by keyword within one fixed city and hand a chosen one
 * back to the host activity. onCreateView creates the PoiSearch client, registers this fragment as
 * its result listener and fills the list with any POIs passed in the arguments under "data". A
 * search starts from the search button, from pull-to-refresh (page 0) or from load-more (next
 * page). Every answer arrives in onGetPoiResult, which stops the indicators and appends to the
 * adapter. The shared page counter links these paths, so each new search resets it before asking
 * for page 0.
 */
package com.dravinia.dabaishangjie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.List;

/**
 * 搜索地址
 */

public class PoiSearchFragment extends Fragment implements OnGetPoiSearchResultListener {

    /**
     * POIs read from the arguments and added only when the view is created, so setArguments must
     * run before onCreateView for them to show.
     */
    private List<PoiInfo> initialPois;
    private PoiSearch mPoiSearch;
    private ChooseLocationAdapter chooseLocationAdapter;
    /**
     * Zero-based page index sent with the next search; a search followed by two load-mores asks
     * for pages 0, 1 and then 2.
     */
    private int page = 0;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.rv_poi_search)
    RecyclerView mRvPoiSearch;
    @BindView(R.id.tv_search_info)
    TextView mTvSearchInfo;
    @BindView(R.id.sr_address)
    SmartRefreshLayout mSrAddress;
    /**
     * Used in onDestroyView to null the bound views, after which mSrAddress stays null until the
     * view is created again.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new client is made for each created view, but it is destroyed only in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mRvPoiSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseLocationAdapter = new ChooseLocationAdapter(getActivity());
        mRvPoiSearch.setAdapter(chooseLocationAdapter);
        // A missing or empty initial list adds nothing, so the list stays blank until a search.
        if (initialPois != null && initialPois.size() > 0) {
            chooseLocationAdapter.addData(initialPois);
        }
        mSrAddress.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                String searchContent = mEtSearchContent.getText().toString().trim();
                // With an empty box, load-more only ends its indicator so it does not keep
                // spinning; otherwise it asks for the page after the last one, and onGetPoiResult
                // appends it.
                if (TextUtils.isEmpty(searchContent)) {
                    mSrAddress.finishLoadmore(true);
                } else {
                    page++;
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city("贵阳")
                            .keyword(searchContent)
                            .pageNum(page));
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                String searchContent = mEtSearchContent.getText().toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    mSrAddress.finishRefresh(true);
                } else {
                    // Refresh re-enables load-more, empties the list and restarts at page 0 before
                    // searching, so results for an older keyword are not mixed with the new ones.
                    mSrAddress.setLoadmoreFinished(false);
                    chooseLocationAdapter.clearData();
                    chooseLocationAdapter.notifyDataSetChanged();
                    page = 0;
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city("贵阳")
                            .keyword(searchContent)
                            .pageNum(page));
                }
            }
        });
        chooseLocationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A null item is ignored; otherwise the host activity gets RESULT_OK with the item
                // and is closed.
                if (chooseLocationAdapter.getItemData(postion) != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The chosen item goes back to the caller under "result".
                    bundle.putParcelable("result", chooseLocationAdapter.getItemData(postion));
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // A null args leaves initialPois as it was, so no initial list is shown.
            initialPois = args.getParcelableArrayList("data");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // The answer can arrive after onDestroyView has nulled the bound views, hence the null
        // checks before mSrAddress is touched.
        if (mSrAddress != null) {
            //关闭刷新和加载
            mSrAddress.finishRefresh(true);
            mSrAddress.finishLoadmore(true);
        }

        // On error nothing is added and the list keeps its current rows; the toast asks the user
        // to enter the search again.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            XKToast.showToastSafe("检索失败,请重新输入");
        } else {
            chooseLocationAdapter.addData(poiResult.getAllPoi());
            // A page with fewer than 10 entries counts as the last one. Load-more then stays off
            // until the next refresh or search re-enables it (when the views are still bound).
            if (poiResult.getAllPoi().size() < 10 && mSrAddress != null) {//如果数据加载完毕则关闭加载
                mSrAddress.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * This code only calls searchInCity, so the detail and indoor callbacks do nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is freed when the fragment itself goes away, not when only its view is
        // destroyed.
        mPoiSearch.destroy();
    }

    @OnClick(R.id.tv_search_info)
    public void onViewClicked() {
        // The list is cleared and load-more re-enabled before the input is checked, so pressing
        // search with an empty box leaves an empty list and shows a toast instead of searching.
        page = 0;
        chooseLocationAdapter.clearData();
        chooseLocationAdapter.notifyDataSetChanged();
        mSrAddress.setLoadmoreFinished(false);
        String searchContent = mEtSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            XKToast.showToastSafe("搜索的地址不能为空");
        } else {
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city("贵阳")
                    .keyword(searchContent)
                    .pageNum(page));
        }
    }
}
