/*
 * Shows the second-level categories of one main category as tabs, each tab a seller list fragment.
 * doBusiness reads the category and the lntng string from the intent, sets the title and asks the
 * presenter for that category's children. showData(String) parses the JSON list of children and
 * builds one fragment and one title per child. It then gives both to a pager adapter and lets the
 * tab layout follow the pager. Every fragment receives the same lntng value.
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
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.BaseViewPagerAdapter;
import com.dravinia.dabaishangjie.home.bean.MainTypeBean;
import com.dravinia.dabaishangjie.home.present.HomeDataPresentImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 承接二级分类的TabLayout
 */

public class MainTypeInfoActivity extends BaseActivity implements BaseView {

    @BindView(R.id.tabLayout_type_info)
    TabLayout mTabLayoutTypeInfo;
    @BindView(R.id.viewpager_type_info)
    ViewPager mViewpagerTypeInfo;
    private HomeDataPresentImpl mHomeDataPresent;
    private MainTypeBean mMainType;
    private List<Fragment> mFragments;
    private String lntng;
    private BaseViewPagerAdapter mAdapter;
    /**
     * Tab titles; slot i belongs to fragment i. A reply with children gets one slot for each.
     */
    private String[] titles = new String[50];

    @Override
    public void initParms(Bundle params) {
        mFragments = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main_type_info;
    }

    @Override
    public void doBusiness(Context mContext) {
        mHomeDataPresent = new HomeDataPresentImpl(this, this);
        // The cast expects a MainTypeBean under "data"; its id selects which children are
        // requested.
        mMainType = (MainTypeBean) getIntent().getSerializableExtra("data");
        lntng = getIntent().getStringExtra("lntng");
        setTopTitle(mMainType.getTitle());
        mHomeDataPresent.getSecondType(mMainType.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showProgress() {
        // Shows a loading dialog bound to this activity; hideProgress closes it through
        // StyledDialog.dismissLoading.
        StyledDialog.buildLoading("加载中...").setActivity(this).show();
    }

    @Override
    public void hideProgress() {
        StyledDialog.dismissLoading();
    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds ChildrenBean objects rather
        // than generic maps.
        List<MainTypeBean.ChildrenBean> children = gson.fromJson(data, new TypeToken<List<MainTypeBean.ChildrenBean>>() {
        }.getType());
        // On a null or empty reply the pager is still set up, with no fragments and the initial
        // titles array.
        if (children != null && children.size() > 0) {
            // Resized to exactly one title per child, so title i matches fragment i; three
            // children give a three-slot array.
            titles = new String[children.size()];
            for (int i = 0; i < children.size(); i++) {
                TypeSellerFragment fragment = new TypeSellerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("lntng", lntng);
                bundle.putSerializable("data", children.get(i));
                fragment.setArguments(bundle);
                mFragments.add(fragment);
                titles[i] = children.get(i).getTitle();
            }
        }
        mAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewpagerTypeInfo.setAdapter(mAdapter);
        mTabLayoutTypeInfo.setupWithViewPager(mViewpagerTypeInfo);
    }
}
