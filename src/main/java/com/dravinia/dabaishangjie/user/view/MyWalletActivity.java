/*
 * Shows the user's wallet, with the bonus balance and score at the top and a paged list of records
 * below that can be switched between two record types. initParms creates the adapter and
 * presenter, and doBusiness, which uses both, wires the list and the pull-to-refresh layout and
 * starts the first refresh. The presenter answers with raw JSON text in showData(String), which
 * routes it to the list or to the balance fields by its content. hideProgress ends the refresh
 * animations and chooses between the list and the empty image. The fields page, type and myWallet
 * are shared by the refresh listener, the click handler and the withdraw check.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.user.MyWalletAdapter;
import com.dravinia.dabaishangjie.user.bean.MyScoreRecord;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.List;

public class MyWalletActivity extends BaseActivity implements BaseView {

    @BindView(R.id.img_top_back1)
    ImageView mImgTopBack1;
    @BindView(R.id.tv_title_top)
    TextView mTvTitleTop;
    @BindView(R.id.tv_bounty)
    TextView mTvBounty;
    @BindView(R.id.tv_get_score)
    TextView mTvGetScore;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_my_score)
    TextView mTvMyScore;
    @BindView(R.id.rv_my_wallet)
    RecyclerView mRvMyWallet;
    @BindView(R.id.sr_mywallet)
    SmartRefreshLayout mSrMywallet;
    @BindView(R.id.tv_get_money)
    TextView mTvGetMoney;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;

    /**
     * 1-based page index sent with each history request; it is reset to 1 on refresh and raised by
     * one before each load-more.
     */
    private int page=1;
    /**
     * Also the end-of-data threshold: a returned page shorter than this marks load-more finished.
     */
    private int pageSize=20;
    /**
     * Record category sent with each history request: "1" while the bounty tab is selected, "2"
     * for the score tab; a change only takes effect on the next refresh.
     */
    private String type="1";
    private MyWalletAdapter mWalletAdapter;
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Last parsed balance response, null until one arrives; the withdraw button checks it and
     * passes it on to WithdrawalActivity.
     */
    private MyScoreRecord myWallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle params) {
        mWalletAdapter = new MyWalletAdapter(this);
        // The activity is both context and view, so results come back here through showData,
        // hideProgress and showErrorToast.
        mPersonInfoPresent = new PersonInfoPresentImpl(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The base toolbar is hidden; back is handled by img_top_back1 in onViewClicked.
        mLayoutToolbar.setVisibility(View.GONE);
        mRvMyWallet.setLayoutManager(new LinearLayoutManager(this));
        mRvMyWallet.setAdapter(mWalletAdapter);
        // Matches the initial type "1".
        mTvBounty.setSelected(true);
        mPersonInfoPresent.getCountScore(SPUtils.getInstance().getString("id"));
        mSrMywallet.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After the first page, the first load-more asks for page 2, the next for page 3,
                // and so on.
                page=page+1;
                mPersonInfoPresent.getHistoryScore(page, pageSize, SPUtils.getInstance().getString("id"), type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging, re-enables load-more and empties the list before
                // refetching the balance and page 1, so the new records are not appended to the
                // old ones.
                page=1;
                mSrMywallet.setLoadmoreFinished(false);
                mWalletAdapter.clearData();
                mWalletAdapter.notifyDataSetChanged();
                mPersonInfoPresent.getCountScore(SPUtils.getInstance().getString("id"));
                mPersonInfoPresent.getHistoryScore(page, pageSize, SPUtils.getInstance().getString("id"), type);
            }
        });
        // Starts the first load through onRefresh.
        mSrMywallet.autoRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example after a withdrawal, clears the list and reloads so
        // the balance and records are current.
        mWalletAdapter.clearData();
        mWalletAdapter.notifyDataSetChanged();
        mSrMywallet.autoRefresh();
        mPersonInfoPresent.getCountScore(SPUtils.getInstance().getString("id"));
    }

    @Override
    public void hideProgress() {
        if(mSrMywallet!=null){
            // Both states are ended because the same callback serves refresh and load-more.
            mSrMywallet.finishRefresh(true);
            mSrMywallet.finishLoadmore(true);
        }
        // Decided after each response from the adapter's count: an empty first page shows
        // img_no_data, which can be tapped to refresh again.
        if(mWalletAdapter.getItemCount()>0){
            mImgNoData.setVisibility(View.GONE);
            mRvMyWallet.setVisibility(View.VISIBLE);
        }else {
            mImgNoData.setVisibility(View.VISIBLE);
            mRvMyWallet.setVisibility(View.GONE);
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
        // Record pages are recognised by the text containing "orderno" or being a list (an empty
        // page is "[]"). Any other response is parsed as a single record holding bonus and score.
        if(data.contains("orderno")||data.startsWith("[")){
//            记录列表
            List<MyScoreRecord> list = gson.fromJson(data,  new TypeToken<List<MyScoreRecord>>(){}.getType());
            // After a refresh the adapter is empty, so page 1 fills it and later pages append.
            mWalletAdapter.addData(list);
            // With pageSize 20, a page of 7 records or "[]" ends load-more; exactly 20 keeps it
            // on, and the next request then returns a shorter page.
            if(list!=null&&list.size()<pageSize){
                mSrMywallet.setLoadmoreFinished(true);
            }
        }else {
//            余额与积分
            myWallet = gson.fromJson(data, MyScoreRecord.class);
            if(myWallet!=null){
                // Bonus and score arrive as strings and are shown as they are.
                mTvMoney.setText(myWallet.getBonus());
                mTvMyScore.setText(myWallet.getScore());
            }
        }
    }

    @OnClick({2131755356, 2131755358, 2131755359, 2131755360, 2131755361, 2131755364})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back1:
                finish();
                break;
            case R.id.tv_get_money:
               // Withdrawal needs a bonus that parses to at least 10: "9.5" shows the
               // insufficient-balance toast, while "10" opens WithdrawalActivity with the whole
               // record.
               if(myWallet!=null&&myWallet.getBonus()!=null&&Double.valueOf(myWallet.getBonus())>=10){
                   Bundle bundle=new Bundle();
                   bundle.putSerializable("data",myWallet);
                   startActivity(WithdrawalActivity.class,bundle);
               }else {
                   XKToast.showToastSafe("余额不足,提现金额不能小于10元");
               }
                break;
            case R.id.tv_bounty:
                // type is set before autoRefresh so that onRefresh requests the new category; the
                // colours swap with the selection.
                type="1";
                mSrMywallet.autoRefresh();
                mTvBounty.setSelected(true);
                mTvBounty.setTextColor(Color.WHITE);
                mTvGetScore.setSelected(false);
                mTvGetScore.setTextColor(Color.parseColor("#ed4242"));
                break;
            case R.id.tv_get_score:
                type="2";
                mSrMywallet.autoRefresh();
                mTvBounty.setSelected(false);
                mTvBounty.setTextColor(Color.parseColor("#ed4242"));
                mTvGetScore.setSelected(true);
                mTvGetScore.setTextColor(Color.WHITE);
                break;
            case R.id.img_no_data:
                // Avoids starting a second refresh while one is running.
                if(!mSrMywallet.isRefreshing()){
                    mSrMywallet.autoRefresh();
                }
                break;
        }
    }
}
