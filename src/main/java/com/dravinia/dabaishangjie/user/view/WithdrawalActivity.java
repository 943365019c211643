/*
 * Withdrawal screen: it builds one GetMoneyFragment per entry in titles and puts them in a
 * ViewPager with a linked TabLayout. Each fragment gets its tab index as "id" and the same
 * withdrawable amount as "money", taken from the MyScoreRecord passed in under "data". initParms
 * must run before doBusiness, because doBusiness reads myWallet.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseViewPagerAdapter;
import com.dravinia.dabaishangjie.user.bean.MyScoreRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：WithdrawalActivity
 * 描述：提现，支付宝/微信两页，每页一个 GetMoneyFragment（id 0 支付宝，1 微信），可提余额来自 "data"
 */
public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.tab_withdrawal)
    TabLayout mTabWithdrawal;
    @BindView(R.id.vp_withdrawal)
    ViewPager mVpWithdrawal;
    /**
     * The length of titles sets the page count. The tab index, 0 or 1, is the "id" each fragment
     * receives.
     */
    private String[] titles = {"支付宝", "微信"};
    private List<Fragment> mFragments;
    private MyScoreRecord myWallet;

    @Override
    public void initParms(Bundle params) {
        // doBusiness calls getBonus on this value, so the extras must carry a MyScoreRecord under
        // "data".
        myWallet = (MyScoreRecord) params.getSerializable("data");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("提现");
        mFragments = new ArrayList<>();
        // With two titles, i = 0 gives a fragment with id 0 on the first tab and i = 1 gives id 1
        // on the second. Both get the same getBonus() value as "money".
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            bundle.putString("money", myWallet.getBonus());
            GetMoneyFragment fragment = new GetMoneyFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mVpWithdrawal.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        // Called after setAdapter so the tab strip builds one tab per page, using the adapter's
        // titles.
        mTabWithdrawal.setupWithViewPager(mVpWithdrawal);
    }
}
