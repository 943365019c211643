/*
 * Shows a two-tab friend list, "直接好友" and "间接好友", with a MyFriendFragment per tab. initParms
 * builds the fragments, and doBusiness sets the title, attaches them to the ViewPager and links
 * the TabLayout, so initParms must run first.
 */
package com.dravinia.dabaishangjie.user.view;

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

public class MyFriendActivity extends BaseActivity {

    @BindView(R.id.tabLayout_friend)
    TabLayout mTabLayoutFriend;
    @BindView(R.id.vp_friend)
    ViewPager mVpFriend;
    private BaseViewPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private String[] titles = {"直接好友", "间接好友"};

    @Override
    public void initParms(Bundle params) {
        mFragments = new ArrayList<>();
        // The "id" argument is the tab index plus one, so the first fragment gets 1 and the second
        // gets 2.
        for (int i = 0; i < titles.length; i++) {
            MyFriendFragment myFriendFragment = new MyFriendFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", i + 1);
            myFriendFragment.setArguments(bundle);
            mFragments.add(myFriendFragment);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_friend;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("我的好友");
        // This reuses the fragment list built in initParms, and the titles array gives the tab
        // labels in the same order.
        mAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mVpFriend.setAdapter(mAdapter);
        mTabLayoutFriend.setupWithViewPager(mVpFriend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated tab and pager fields after the superclass onCreate has run.
        ButterKnife.bind(this);
    }
}
