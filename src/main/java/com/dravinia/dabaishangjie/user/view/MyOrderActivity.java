/*
 * Shows orders under five tabs, each backed by a MyOrderFragment whose "id" argument is its tab
 * index plus one. doBusiness builds the tabs and fragments and adds all the fragments into
 * layout_above. When a tab is selected, FragmentUtils.showHide switches to its fragment.
 * Horizontal swipes caught in onTouchEvent move the selection one tab at a time and share
 * selectedIndex with the tab listener. doBusiness relies on initParms having read position first,
 * and the value 10 changes both the start tab and where back leads.
 */
package com.dravinia.dabaishangjie.user.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.MainActivity;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tabLayout_order)
    TabLayout mTabLayoutOrder;
    @BindView(R.id.layout_above)
    FrameLayout mLayoutAbove;
    @BindView(R.id.img_back_top)
    ImageView mImgBackTop;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    private FragmentManager fm;
    private List<Fragment> mFragments;
    private String[] titles = new String[]{"全部", "待发货", "配送中", "已完成", "售后"};
    /**
     * Index of the shown tab. The tab listener and swipes both write it, and the swipe checks keep
     * it within 0 to 4.
     */
    private int selectedIndex = 0;
    /**
     * Start tab from the "position" extra, default 0. The value 10 selects tab 1 and sends back
     * navigation to MainActivity.
     */
    private int position = 0;
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initParms(Bundle params) {
        position = getIntent().getIntExtra("position", 0);
        L.e(position);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void doBusiness(Context mContext) {
        mLayoutToolbar.setVisibility(View.GONE);
        fm = getSupportFragmentManager();
        mFragments = new ArrayList<>();
        // Counting from 1 gives fragment ids 1 to 5, so tab 0 gets id 1.
        for (int i = 1; i <= titles.length; i++) {
            TabItem tabItem = new TabItem(this);
            // Adding a TabItem to the TabLayout creates one tab per title. setText below needs the
            // tab count to match titles.length.
            mTabLayoutOrder.addView(tabItem);
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            MyOrderFragment fragment = new MyOrderFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        for (int i = 0; i < mTabLayoutOrder.getTabCount(); i++) {
            mTabLayoutOrder.getTabAt(i).setText(titles[i]);
        }
        FragmentUtils.add(fm, mFragments, R.id.layout_above, 0);
        mTabLayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentUtils.showHide(tab.getPosition(), mFragments);
                selectedIndex = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Any value other than 10 is used as the tab index, so it must lie in 0 to 4 for getTabAt
        // to return a tab.
        if (position == 10) {
            mTabLayoutOrder.getTabAt(1).select();
        } else {
            mTabLayoutOrder.getTabAt(position).select();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            // Vertical movement is checked first, so a drag with more than 50 px of vertical
            // travel never switches tabs. E.g. down at (300, 100) and up at (200, 120) gives
            // vertical 20 and leftward 100, so the next tab opens.
            if (y1 - y2 > 50) {
            } else if (y2 - y1 > 50) {

            } else if (x1 - x2 > 50) {
                if (selectedIndex != 4) {
                    selectedIndex = selectedIndex + 1;
                    FragmentUtils.showHide(selectedIndex, mFragments);
                    // select() also fires onTabSelected, which repeats showHide and sets
                    // selectedIndex to the same value.
                    mTabLayoutOrder.getTabAt(selectedIndex).select();
                }

            } else if (x2 - x1 > 50) {
                if (selectedIndex != 0) {
                    selectedIndex = selectedIndex - 1;
                    FragmentUtils.showHide(selectedIndex, mFragments);
                    mTabLayoutOrder.getTabAt(selectedIndex).select();
                }

            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * With position 10, the top back image opens MainActivity instead of going back.
     */
    @OnClick(R.id.img_back_top)
    public void onViewClicked() {
        if (position == 10) {
            startActivity(MainActivity.class);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (position == 10) {
            startActivity(MainActivity.class);
        }else {
            super.onBackPressed();
        }
    }
}
