/*
 * Shows the goods search results that SearchActivity posts on EventBus. The view is bound and the
 * fragment registered as a subscriber in onCreateView, and both are undone in onDestroyView, so
 * results arrive only while its view exists. Each event replaces the adapter's contents. Tapping
 * an item opens SellerHomeActivity with the coordinates from the arguments and with the item's
 * seller id, or its own id when that is empty.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.home.SearchResultAdapter;
import com.dravinia.dabaishangjie.home.bean.SearchBean;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends Fragment {


    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.test)
    TextView mTest;
    Unbinder unbinder;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * Set from the "data" argument in setArguments.
     */
    private String lntng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        //注册订阅者
        EventBus.getDefault().register(this);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchResultAdapter = new SearchResultAdapter(getActivity());
        mRvSearchResult.setAdapter(mSearchResultAdapter);
        mSearchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // An item opens only when the first adapter item exists and carries coordinates;
                // SearchActivity sets coordinates on that first item only.
                if (mSearchResultAdapter.getItemData(0) != null){
                    if (mSearchResultAdapter.getItemData(0).getLntng() !=null){
                        //传入经纬度
                        intent.putExtra("lntng",lntng);
                        //传入ID
                        String id = mSearchResultAdapter.getItemData(position).getSellerid();
                        // An empty or null seller id falls back to the item's getId().
                        if (TextUtils.isEmpty(id)){
                            id = mSearchResultAdapter.getItemData(position).getId();
                        }
                        intent.putExtra("id",id);
                        intent.setClass(getActivity(),SellerHomeActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        // Reading the argument here means lntng is filled as soon as SearchActivity attaches the
        // bundle, before the fragment is added.
        super.setArguments(args);
        if (args!=null){
            lntng = args.getString("data");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; staying registered would keep delivering
        // results to a fragment whose views are unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)    //此方法在主线程执行
    public void onMessageEvent(List<SearchBean> results) {
        // Clearing first makes each search replace the list instead of extending it. The query
        // text rides on the first item, and SearchActivity posts only non-empty lists, so get(0)
        // has an element.
        mSearchResultAdapter.clearData();
        mSearchResultAdapter.addData(results,results.get(0).getIndex());
    }
}
