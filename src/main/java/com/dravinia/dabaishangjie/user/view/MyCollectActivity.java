/*
 * Shows the "my collections" screen as two tabs, "店铺" and "商品", each a CollectStoreFragment in a
 * ViewPager linked to a TabLayout. initParms creates the empty fragment list, and doBusiness fills
 * it and attaches the adapter.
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

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.tab_collect)
    TabLayout mTabCollect;
    @BindView(R.id.vp_collect)
    ViewPager mVpCollect;
    private BaseViewPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * The length of this array sets both the number of fragments and the tab labels.
     */
    private String[] titles = {"店铺", "商品"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle params) {
        mFragments = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("我的收藏");
        // Each tab gets its own CollectStoreFragment, with argument "id" set to 0 for the first
        // tab and 1 for the second.
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            CollectStoreFragment fragment = new CollectStoreFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // The adapter is built only after the list is filled, so the pages and the titles line up
        // by index.
        mAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mVpCollect.setAdapter(mAdapter);
        mTabCollect.setupWithViewPager(mVpCollect);
    }
}
