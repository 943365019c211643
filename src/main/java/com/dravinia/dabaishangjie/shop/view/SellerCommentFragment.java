/*
 * Shows a store's reviews: a score header computed from the passed score and a paged comment list
 * loaded through HomeDataPresentImpl. setArguments must supply id and score before onCreateView,
 * which draws the header once from them. Refresh and load-more call getStoreComment with page and
 * pageNum, and of the BaseView callbacks showData appends a page, showErrorToast rolls the page
 * back and hideProgress ends both spinners.
 */
package com.dravinia.dabaishangjie.shop.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.home.present.HomeDataPresentImpl;
import com.dravinia.dabaishangjie.shop.SellerCommentAdapter;
import com.dravinia.dabaishangjie.shop.bean.CommentData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.DecimalFormat;
import java.util.List;

public class SellerCommentFragment extends Fragment implements BaseView {


    @BindView(R.id.tv_whole_score)
    TextView mTvWholeScore;
    @BindView(R.id.rb_comment_goods)
    RatingBar mRbCommentGoods;
    @BindView(R.id.tv_goods_comment)
    TextView mTvGoodsComment;
    @BindView(R.id.tv_peisong_comment)
    TextView mTvPeisongComment;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.sr_comment)
    SmartRefreshLayout mSrComment;
    private SellerCommentAdapter mAdapter;
    Unbinder unbinder;
    private String id;
    /**
     * page is the 1-based page last requested; pageNum is both the page size asked for and the
     * threshold that marks the last page.
     */
    private int page = 1, pageNum = 10;
    private HomeDataPresentImpl mHomeDataPresent;
    private double score;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_seller_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mHomeDataPresent = new HomeDataPresentImpl(getActivity(), this);
        mAdapter = new SellerCommentAdapter(getActivity());
        mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvComment.setAdapter(mAdapter);
        mSrComment.autoRefresh();
        mSrComment.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // page is advanced before the request, and showErrorToast takes it back if the
                // load fails.
                page++;
                mHomeDataPresent.getStoreComment(page,pageNum,id);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, empties the list and re-enables load-more, which
                // showData may have switched off.
                page = 1;
                mAdapter.clearData();
                mSrComment.setLoadmoreFinished(false);
                mHomeDataPresent.getStoreComment(page,pageNum,id);
            }
        });
        // score is 0 when setArguments never ran or the bundle had no "score" key, since getDouble
        // defaults to 0.0.
        mRbCommentGoods.setRating((float) score);
        // The pattern gives one decimal and at least one integer digit; with score 4.2 the goods
        // score shows 4.2, sum is 9.2 and the whole score shows 4.6.
        DecimalFormat df = new DecimalFormat("######0.0");
        // overall score averages the goods score with a fixed 5.0
        double sum = score +5.0;


        mTvGoodsComment.setText(df.format(score) + "");
        mTvWholeScore.setText(df.format(sum/2.0) + "");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the null checks on mSrComment in hideProgress and
        // showData guard calls made after this point.
        unbinder.unbind();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle leaves id and score unchanged.
        if (args != null) {

            id = args.getString("id");
            score = args.getDouble("score");
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

        // Finishing both refresh and load-more covers whichever of the two started the request.
        if(mSrComment != null) {
            mSrComment.finishRefresh(true);
            mSrComment.finishLoadmore(true);
        }
    }

    @Override
    public void showErrorToast(String error) {
        // a failed load-more asks for the same page again next time
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showData(Object result) {

    }

    @Override
    public void showData(String result) {

        Gson gson = new GsonBuilder().serializeNulls().create();
        // The reply is parsed as a JSON array of CommentData and appended, never replacing earlier
        // pages; only onRefresh clears the adapter.
        List<CommentData> list =gson.fromJson(result,new TypeToken<List<CommentData>>(){}.getType());
        mAdapter.addData(list);

        // A short page ends paging: with pageNum 10, a reply of 7 items turns load-more off until
        // the next refresh, while exactly 10 items leaves it on.
        if((list.size() < pageNum) && mSrComment != null)
            mSrComment.setLoadmoreFinished(true);
    }



}
