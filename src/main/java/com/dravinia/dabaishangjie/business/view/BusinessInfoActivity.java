/*
 * Shows one business's detail screen with one tab per seller type. doBusiness reads the business
 * bean and an "ll" string from the launching intent, shows the business name and asks
 * StoreTypePresenter for seller types. When the presenter calls success, loadFragment builds one
 * BusinessListFragment page per type and links the pager to the tab layout. The back image closes
 * the screen, and the collect image shows a toast.
 */
package com.dravinia.dabaishangjie.business.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.business.model.BusinessBean;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.BaseViewPagerAdapter;
import com.dravinia.dabaishangjie.user.contract.StoreTypeContract;
import com.dravinia.dabaishangjie.user.model.SellerTypeModel;
import com.dravinia.dabaishangjie.user.presenter.StoreTypePresenter;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoActivity extends BaseActivity implements StoreTypeContract.View {

    @BindView(R.id.img_back_top)
    ImageView mImgBackTop;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    @BindView(R.id.tabLayout_business)
    TabLayout mTabLayoutBusiness;
    @BindView(R.id.viewpager_business)
    ViewPager mViewpagerBusiness;
    private BusinessBean data;
    private StoreTypePresenter mStoreTypePresenter;
    private List<Fragment> mFragmens;
    private BaseViewPagerAdapter mPagerAdapter;
    private String[] titles = new String[50];
    private String ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_business_info;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Hides the base activity's toolbar, since this layout carries its own back and collect
        // images.
        mLayoutToolbar.setVisibility(View.GONE);
        // Cast of the "data" extra; the name shown below and the id handed to every page come from
        // it.
        data = (BusinessBean) getIntent().getSerializableExtra("data");
        ll = getIntent().getStringExtra("ll");
        mStoreTypePresenter = new StoreTypePresenter(this, this);
        // The seller types arrive later through success, which builds the tab pages.
        mStoreTypePresenter.getStoreType();
        mTvBusinessName.setText(data.getName());
        mFragmens = new ArrayList<>();
    }

    /**
     * Builds one BusinessListFragment per seller type. Fragment i and titles[i] share the
     * same position.
     */
    private void loadFragment(List<SellerTypeModel> sellerTypes) {
        for (int i = 0; i < sellerTypes.size(); i++) {
            BusinessListFragment fragment = new BusinessListFragment();
            Bundle bundle = new Bundle();
            // BusinessListFragment.setArguments reads these three keys back: "data" for the type,
            // "id" for the business and "ll" as given.
            bundle.putSerializable("data", sellerTypes.get(i));
            bundle.putString("id", data.getId());
            bundle.putString("ll", ll);
            // Fills titles in step with mFragmens, so tab i is labelled with the title of type i.
            titles[i] = sellerTypes.get(i).getTitle();
            fragment.setArguments(bundle);
            mFragmens.add(fragment);
        }
        mPagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragmens, titles);
        mViewpagerBusiness.setAdapter(mPagerAdapter);
        // With autoRefresh set to true, the tabs are rebuilt from the adapter's titles whenever
        // the adapter's data changes.
        mTabLayoutBusiness.setupWithViewPager(mViewpagerBusiness, true);
    }

    @Override
    public void success(List<SellerTypeModel> data) {
        // Each call appends to mFragmens and builds a new adapter.
        loadFragment(data);

    }

    @Override
    public void fail(String msg) {

    }


    /**
     * The binding class attaches debounced click listeners to both images, and they call this
     * method with the clicked view.
     */
    @OnClick({R.id.img_back_top, R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_top:
                onBackPressed();
                break;
            case R.id.img_collect:
                // Only shows a toast; no request is made and nothing is stored.
                XKToast.showToastSafe("收藏成功");
                break;
        }
    }
}
