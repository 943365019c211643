/*
 * Message screen with three tabs, each a separate instance of the same message list fragment.
 * doBusiness builds the fragment list and passes it with the fixed titles to a pager adapter. Then
 * the tab layout is set up from the pager.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tabLayout_message)
    TabLayout mTabLayoutMessage;
    @BindView(R.id.viewpager_message)
    ViewPager mViewpagerMessage;
    private List<Fragment> mFragments;
    /**
     * The order must match the fragments added in doBusiness: title i labels fragment i.
     */
    private String[] titles = {"通知消息", "推荐消息", "官方消息"};
    private BaseViewPagerAdapter adapter;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("消息");
        mFragments = new ArrayList<>();
        // Three separate instances are created because one fragment instance can be attached to
        // only one page.
        mFragments.add(new MessageNotifyFragment());
        mFragments.add(new MessageNotifyFragment());
        mFragments.add(new MessageNotifyFragment());
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewpagerMessage.setAdapter(adapter);
        mTabLayoutMessage.setupWithViewPager(mViewpagerMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
