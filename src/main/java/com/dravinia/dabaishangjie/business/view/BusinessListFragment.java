/*
 * Lists the sellers of one business under one seller type, one page per tab. setArguments stores
 * the type, business id and "ll" before the view exists. onCreateView binds views, builds the
 * presenter and two adapters (a four-column sub-type grid and a vertical seller list), and loads
 * page 1. The presenter answers through BaseView: showData(String) appends parsed sellers, and
 * hideProgress stops the refresh and load-more spinners. The fields page and children decide what
 * each request asks for. Tapping a sub-type filters by it from page 1, and refresh and load-more
 * keep whichever filter is active.
 */
package com.dravinia.dabaishangjie.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.SecondTypeAdapter;
import com.dravinia.dabaishangjie.business.BusinessSellerAdapter;
import com.dravinia.dabaishangjie.business.model.BussinessSellerBean;
import com.dravinia.dabaishangjie.business.present.BusinessPresentImpl;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.user.model.SellerTypeModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class BusinessListFragment extends Fragment implements BaseView {
    @BindView(R.id.recycler_item_type)
    RecyclerView mRecyclerItemType;
    @BindView(R.id.refresh_seller)
    SmartRefreshLayout mRefreshSeller;
    @BindView(R.id.rv_business_seller)
    RecyclerView mRvBusinessSeller;
    @BindView(R.id.img_activity)
    ImageView mImgActivity;
    Unbinder unbinder;
    private BusinessPresentImpl mBusinessPresent;
    private SellerTypeModel sellerType;
    private String businessId;
    /**
     * Pages are counted from 1; refresh and a sub-type tap both reset this to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private SecondTypeAdapter mSecondTypeAdapter;
    private BusinessSellerAdapter mBusinessSellerAdapter;
    private String ll;
    /**
     * The sub-type the list is filtered by, or null for the whole type; load-more and refresh keep it.
     */
    private String children;

    public BusinessListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_business_list, container, false);
        // Must run before any view field below is touched, since binding is what fills them.
        unbinder = ButterKnife.bind(this, view);
        mBusinessPresent = new BusinessPresentImpl(getActivity(), this);
        mRecyclerItemType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mSecondTypeAdapter = new SecondTypeAdapter(getActivity());
        mBusinessSellerAdapter = new BusinessSellerAdapter(getActivity());
        mRvBusinessSeller.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvBusinessSeller.setAdapter(mBusinessSellerAdapter);
        mRecyclerItemType.setAdapter(mSecondTypeAdapter);
        // These four lines take focus and nested scrolling off the seller list and let its layout
        // manager measure it to fit its rows.
        mRvBusinessSeller.setFocusable(false);
        mRvBusinessSeller.setNestedScrollingEnabled(false);
        mRvBusinessSeller.setHasFixedSize(false);
        mRvBusinessSeller.getLayoutManager().setAutoMeasureEnabled(true);
        // Relies on the presenter and adapters created above. It runs before the listeners below
        // are attached.
        loadData();
        mRefreshSeller.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                // When no sub-type is chosen, this sends the type id with a null sub-type. After a
                // tap on sub-type X, it sends a null type id with X. page goes from 1 to 2, and so
                // on.
                mBusinessPresent.getBusinessSeller(businessId, children == null ? sellerType.getId() : null, children, pageSize, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // showData appends, so the list is emptied first and the new page 1 replaces the
                // old rows.
                mBusinessSellerAdapter.clearData();
                mBusinessPresent.getBusinessSeller(businessId, children == null ? sellerType.getId() : null, children, pageSize, page);
            }
        });
        mSecondTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                page = 1;
                mBusinessSellerAdapter.clearData();
                // Nothing in this class sets children back to null. The chosen sub-type therefore
                // stays in force for later refresh and load-more.
                children = mSecondTypeAdapter.getItemData(position).getId();
                mBusinessPresent.getBusinessSeller(businessId, null, children, pageSize, page);
            }
        });
        mBusinessSellerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The "ll" value travels to SellerHomeActivity under the key "lntng".
                intent.putExtra("lntng", ll);
                intent.setClass(getActivity(), SellerHomeActivity.class);
                intent.putExtra("id", mBusinessSellerAdapter.getItemData(position).getSellerid());
                startActivity(intent);
                // Closes the host activity, so going back from the seller's home does not return
                // to this list.
                getActivity().finish();
            }
        });
        return view;

    }

    /**
     * The first request uses the type id with no sub-type at the current page, which is 1.
     */
    private void loadData() {
        mBusinessPresent.getBusinessSeller(businessId, sellerType.getId(), null, pageSize, page);
        // The grid is shown whenever children is non-null, even if that list is empty.
        if (sellerType.getChildren() != null) {
            mSecondTypeAdapter.addData(sellerType.getChildren());
            mRecyclerItemType.setVisibility(View.VISIBLE);
        } else {
            mRecyclerItemType.setVisibility(View.GONE);
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Caches the arguments as soon as they are given, so onCreateView and loadData can use
        // sellerType and businessId directly.
        sellerType = (SellerTypeModel) args.getSerializable("data");
        businessId = args.getString("id");
        ll = args.getString("ll");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; hideProgress checks for that.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {


    }

    @Override
    public void hideProgress() {
        // A response can arrive after onDestroyView, when mRefreshSeller is already null.
        if (mRefreshSeller != null) {
            // Both are finished because this method cannot tell whether a refresh or a load-more
            // started the request.
            mRefreshSeller.finishRefresh(true);
            mRefreshSeller.finishLoadmore(true);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        // Failures are only logged; the user sees nothing.
        L.e(msg);

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds BussinessSellerBean objects and not
        // plain maps.
        List<BussinessSellerBean> list = gson.fromJson(data, new TypeToken<List<BussinessSellerBean>>() {
        }.getType());
        mBusinessSellerAdapter.addData(list);
    }
}
