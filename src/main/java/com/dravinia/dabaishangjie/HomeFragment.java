/*
 * Runs the app's home screen: it shows banners, category rows, a goods grid with paging, rolling
 * notices and nearby shop logos, and it hosts an offline-payment flow. onCreateView binds the
 * views, registers for CityBean events, builds the presenters, asks for the categories and the
 * banner, and starts a single Baidu location fix. The fix, or a city chosen elsewhere, sets lntng,
 * a "longitude,latitude" string that goods paging, search and the category screens all take. Every
 * server reply comes back as a JSON string through showData(String), which routes it by the keys
 * it contains. Payment runs in this order: scan a code, getUnderOrder, the getPay bottom sheet,
 * submitUnderOrder, then an Alipay order string or WeChat params, then the result.
 */
package com.dravinia.dabaishangjie;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ch.ielse.view.SwitchView;

import cn.xingkong.xkzing.CaptureActivity;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dravinia.dabaishangjie.alipay.PayResult;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.db.DbManager;
import com.dravinia.dabaishangjie.home.bean.BannerData;
import com.dravinia.dabaishangjie.home.bean.CityBean;
import com.dravinia.dabaishangjie.home.bean.HuoDong;
import com.dravinia.dabaishangjie.home.bean.MainTypeBean;
import com.dravinia.dabaishangjie.home.bean.NoticeBean;
import com.dravinia.dabaishangjie.home.bean.ShopData;
import com.dravinia.dabaishangjie.home.bean.UnderPay;
import com.dravinia.dabaishangjie.home.present.HomeDataPresentImpl;
import com.dravinia.dabaishangjie.home.view.ChangeAddressActivity;
import com.dravinia.dabaishangjie.home.view.MainTypeInfoActivity;
import com.dravinia.dabaishangjie.home.view.MessageActivity;
import com.dravinia.dabaishangjie.home.view.NearByShopActivity;
import com.dravinia.dabaishangjie.home.view.PayFinishActivity;
import com.dravinia.dabaishangjie.home.view.RecruitmentActivity;
import com.dravinia.dabaishangjie.home.view.SearchActivity;
import com.dravinia.dabaishangjie.image.GlideImageBanner;
import com.dravinia.dabaishangjie.shop.present.GoodsPresentImpl;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.dravinia.dabaishangjie.user.LoginActivity;
import com.dravinia.dabaishangjie.user.presenter.PersonInfoPresentImpl;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SPUtils;
import com.dravinia.dabaishangjie.widget.RollingView;
import com.dravinia.dabaishangjie.widget.TypeHomeLinner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xingkong.xinkong_library.util.XKToast;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页
 */

public class HomeFragment extends Fragment implements BaseView {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    Unbinder unbinder;
    @BindView(R.id.banner_home)
    Banner mBannerHome;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout mRefreshHome;
    /**
     * Created in initLocation and stopped in both onStop and onDestroyView.
     */
    private LocationClient mLocationClient = null;
    private MyLocationListener mLocationListener = new MyLocationListener();
    /**
     * Lets only the first location fix after onStart load goods, activity and shop data. The
     * listener clears it, and onStart sets it again.
     */
    private boolean isFirst = true;
    private List<GoodsBean> mGoodsBeans;
    private GoodsHomeAdapter mGoodsHomeAdapter;
    /**
     * One-based page of the goods list. Load-more raises it before each request, and refresh puts
     * it back to 1.
     */
    private int page = 1;
    /**
     * Page size for goods requests. A reply with fewer items than this marks the last page.
     */
    private int pagenum = 10;
    /**
     * Stays false until hideProgress first runs, so pull-to-refresh does nothing before the first
     * request has finished.
     */
    private boolean isRefreshFirst = false;
    @BindView(R.id.recycler_type_home)
    RecyclerView mRecyclerTypeHome;
    @BindView(R.id.recycler_goods_home)
    RecyclerView mRecyclerGoodsHome;
    private TypeHomeAdapter mTypeHomeAdapter;
    private List<String> images;
    /**
     * Filled in a fixed order with the five activity images. The shop-logo branch of showData
     * writes into it by index.
     */
    private List<ImageView> mImageViews;
    private List<String> imagesHuodong;
    @BindView(R.id.tabLayout_home)
    TabLayout mTabLayoutHome;
    @BindView(R.id.scrollView_home)
    NestedScrollView mScrollViewHome;
    private String[] noticeContent = new String[50];
    @BindView(R.id.ast_notice_content)
    RollingView mAstNoticeContent;
    @BindView(R.id.img_location)
    ImageView mImgLocation;
    @BindView(R.id.layout_address_change)
    LinearLayout mLayoutAddressChange;
    @BindView(R.id.img_message)
    ImageView mImgMessage;
    @BindView(R.id.img_huodong1)
    ImageView mImgHuodong1;
    @BindView(R.id.img_huodong2)
    ImageView mImgHuodong2;
    @BindView(R.id.img_huodong3)
    ImageView mImgHuodong3;
    @BindView(R.id.img_huodong4)
    ImageView mImgHuodong4;
    @BindView(R.id.img_huodong5)
    ImageView mImgHuodong5;
    @BindView(R.id.tv_load_more)
    TextView mTvLoadMore;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    private Map<String, Object> map;
    private HomeDataPresentImpl mHomeDataPresent;
    private List<MainTypeBean> mMainTypeBeans;
    private GoodsPresentImpl mGoodsPresent;
    private DbManager mDbManager;
    /**
     * Point as "longitude,latitude", set from the location fix or from a CityBean event. It stays
     * null until one of them arrives.
     */
    private String lntng;
    private List<ConfigInfo> mFirstRowTypes;
    private List<ConfigInfo> mSecondRowTypes;
    @BindView(R.id.banner_middle)
    Banner mBannerMiddle;
    @BindView(R.id.type_1)
    TypeHomeLinner mType1;
    @BindView(R.id.type_2)
    TypeHomeLinner mType2;
    private List<RadioButton> mRadioButtons;
    private View vPay;
    PickViewCity city;
    private List<LinearLayout> mLinearLayouts;
    private int[] icon = {R.mipmap.meishi, R.mipmap.chaoshi, R.mipmap.shengxian, R.mipmap.fushi, R.mipmap.jainkang, R.mipmap.miaosha, R.mipmap.pinpai, R.mipmap.jiudian, R.mipmap.shenghuo};
    private PersonInfoPresentImpl mPersonInfoPresent;
    /**
     * Raw text from the last scan. getPay's pay button reads it again to rebuild the order key.
     */
    private String code;
    private List<String> notices;
    private IWXAPI api;
    /**
     * The payment bottom sheet, made from vPay after getPay runs. The close and pay buttons
     * dismiss it.
     */
    private Dialog dialog;
    private UnderPay underPay;
    /**
     * Currency format limited to two decimals, so an amount of 3.456 is shown as 3.46.
     */
    protected NumberFormat nf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before any use of the @BindView fields below, which are null until bound.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. getMessage receives the CityBean events on the
        // main thread.
        EventBus.getDefault().register(this);
        mDbManager = new DbManager(getActivity());
        mGoodsPresent = new GoodsPresentImpl(getActivity(), this);
        mHomeDataPresent = new HomeDataPresentImpl(getActivity(), this);
        mPersonInfoPresent = new PersonInfoPresentImpl(getActivity(), this);
        mGoodsBeans = new ArrayList<>();
        images = new ArrayList<>();
        mImageViews = new ArrayList<>();
        imagesHuodong = new ArrayList<>();
        notices = new ArrayList<>();
        // WeChat API instance. wxPay registers it and sends the payment request through it.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // The order here fixes which image view each shop logo lands in: store 0 goes to
        // mImgHuodong1, and so on.
        mImageViews.add(mImgHuodong1);
        mImageViews.add(mImgHuodong2);
        mImageViews.add(mImgHuodong3);
        mImageViews.add(mImgHuodong4);
        mImageViews.add(mImgHuodong5);
//保留两位小数
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        // Shows a loading dialog and starts one fix. MyLocationListener dismisses the dialog when
        // the result comes in.
        initLocation();//初始化定位配置
        mMainTypeBeans = new ArrayList<>();
        // The reply contains "children" and ends up in loadMainType by way of showData.
        mGoodsPresent.getMainType();
        // Handled by the "image" plus "url" branch of showData.
        mHomeDataPresent.getBanner();
        mRecyclerTypeHome.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerGoodsHome.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mGoodsHomeAdapter = new GoodsHomeAdapter(getActivity());
        mRecyclerGoodsHome.setAdapter(mGoodsHomeAdapter);
        mTypeHomeAdapter = new TypeHomeAdapter(getActivity());
        mRecyclerTypeHome.setAdapter(mTypeHomeAdapter);
        // The goods grid sits inside a NestedScrollView, so the outer view does the scrolling and
        // the refresh layout drives paging.
        mRecyclerGoodsHome.setNestedScrollingEnabled(false);
        // Ten placeholder strings give the type grid ten cells.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("item" + i);
        }
        mTypeHomeAdapter.addData(list);
        // Adds ten tabs to the TabLayout. The loop below then gives each tab the same custom
        // layout.
        for (int i = 0; i < 10; i++) {
            TabItem tabItem = new TabItem(getActivity());
            mTabLayoutHome.addView(tabItem);
        }
        for (int i = 0; i < mTabLayoutHome.getTabCount(); i++) {
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_store_item, null);
            mTabLayoutHome.getTabAt(i).setCustomView(tabView);
        }

        // First row: position 3 opens recruitment, but only for a logged-in user. Any other
        // position opens the category screen with mMainTypeBeans at the same index. This matches
        // loadMainType, which fills this row from items 0 to 4, so the category reply must have
        // arrived first.
        mType1.setOnClickItem(new TypeHomeLinner.ClickItem() {
            @Override
            public void onClickItem(int position) {
                Intent intent = new Intent();
                if (position == 3) {
                    if (SPUtils.isLogin()) {
                        intent.setClass(getActivity(), RecruitmentActivity.class);
                        startActivity(intent);
                    } else {
                        XKToast.showToastSafe("请先登录");
                    }
                } else {
                    intent.setClass(getActivity(), MainTypeInfoActivity.class);
                    intent.putExtra("lntng", lntng);
                    intent.putExtra("data", (Serializable) mMainTypeBeans.get(position));
                    startActivity(intent);
                }
            }
        });
        // Second row: view positions map to list indexes with an offset, matching loadMainType.
        // Positions 0 to 3 become items 5 to 8, and position 4 becomes item 10; for example,
        // tapping the last cell reads get(10). Item 9 is never reached.
        mType2.setOnClickItem(new TypeHomeLinner.ClickItem() {
            @Override
            public void onClickItem(int position) {
                Intent intent = new Intent();
                intent.putExtra("lntng", lntng);
                if (position == 4) {
                    intent.putExtra("data", (Serializable) mMainTypeBeans.get(position + 6));
                } else {
                    intent.putExtra("data", (Serializable) mMainTypeBeans.get(position + 5));
                }
                intent.setClass(getActivity(), MainTypeInfoActivity.class);
                startActivity(intent);
            }
        });


        // A tapped goods item opens its seller's home page, passing the seller id and the current
        // point.
        mGoodsHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                intent.putExtra("lntng", lntng);
                intent.setClass(getActivity(), SellerHomeActivity.class);
                intent.putExtra("id", mGoodsHomeAdapter.getItemData(postion).getSellerid());
                startActivity(intent);
            }
        });

        mRefreshHome.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the request. After the first page (1), the next request
                // asks for page 2 with the same lntng.
                page++;
                mGoodsPresent.getGoods(page, pagenum, lntng);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Does nothing until a first request has finished. Load-more is turned back on
                // because a short page may have switched it off. The adapter is cleared so the new
                // page 1 does not add to the old rows.
                if (isRefreshFirst) {
                    page = 1;
                    mRefreshHome.setLoadmoreFinished(false);
                    mGoodsHomeAdapter.clearData();
                    mGoodsPresent.getGoods(page, pagenum, lntng);
                }
            }
        });
        // The middle banner shows one built-in default image and changes every 7 seconds.
        List<Object> middleImages = new ArrayList<>();
        middleImages.add(R.mipmap.ic_banner_defualt);
        mBannerMiddle.setBannerStyle(2);
        mBannerMiddle.setImageLoader(new GlideImageBanner());
        mBannerMiddle.setImages(middleImages);
        mBannerMiddle.setDelayTime(7000);
        mBannerMiddle.start();
        return view;
    }

    /**
     * Receives a city picked elsewhere. It only acts when the merger name is non-empty. lntng
     * keeps the same longitude-first order as the location handler. autoRefresh goes through
     * onRefresh, so the goods reload for the new point, but only once isRefreshFirst is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CityBean cityBean) {
        new Gson();
        if (!TextUtils.isEmpty(cityBean.getMergerName())) {
            lntng = cityBean.getLongitude() + "," + cityBean.getLatitude();
            SPUtils.getInstance().put("lntng", lntng);
            mRefreshHome.autoRefresh();
            mTvAddress.setText(cityBean.getName());
            mHomeDataPresent.getActivity(cityBean.getMergerName());
        }

    }

    /**
     * Builds two rows of five from the category list: items 0 to 4 form the first row, and items 5
     * to 8 plus item 10 form the second. At least 11 items are needed. A shorter list throws and
     * lands in the catch. With 8 items, for example, the first row is set, get(8) throws, and
     * mType2 is left unchanged.
     */
    private void loadMainType(List<MainTypeBean> list) {
        mFirstRowTypes = new ArrayList<>();
        mSecondRowTypes = new ArrayList<>();
        try {
            mFirstRowTypes.add(new ConfigInfo(list.get(0).getTitle(), list.get(0).getIcon()));
            mFirstRowTypes.add(new ConfigInfo(list.get(1).getTitle(), list.get(1).getIcon()));
            mFirstRowTypes.add(new ConfigInfo(list.get(2).getTitle(), list.get(2).getIcon()));
            mFirstRowTypes.add(new ConfigInfo(list.get(3).getTitle(), list.get(3).getIcon()));
            mFirstRowTypes.add(new ConfigInfo(list.get(4).getTitle(), list.get(4).getIcon()));
            mType1.addData(getActivity(), mFirstRowTypes);
            mSecondRowTypes.add(new ConfigInfo(list.get(5).getTitle(), list.get(5).getIcon()));
            mSecondRowTypes.add(new ConfigInfo(list.get(6).getTitle(), list.get(6).getIcon()));
            mSecondRowTypes.add(new ConfigInfo(list.get(7).getTitle(), list.get(7).getIcon()));
            mSecondRowTypes.add(new ConfigInfo(list.get(8).getTitle(), list.get(8).getIcon()));
            mSecondRowTypes.add(new ConfigInfo(list.get(10).getTitle(), list.get(10).getIcon()));
            mType2.addData(getActivity(), mSecondRowTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initLocation() {
        // The loading dialog is shown only on API 23 and above. The location listener dismisses
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StyledDialog.buildLoading("定位中...").setActivity(getActivity()).show();
        }
        mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度

        option.setCoorType("bd09ll");//返回百度经纬度坐标

        // The fix handler reads the district, city and address, which come only when asked for.
        option.setIsNeedAddress(true);

        option.setScanSpan(0);//单次定位

        option.setOpenGps(true);//使用gps

        option.setLocationNotify(true);//GPS有效时输出GPS结果

        option.setIgnoreKillProcess(false);

        option.setEnableSimulateGps(false);//过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(mLocationListener);//注册定位监听接口
        mLocationClient.setLocOption(option);
        mLocationClient.start();//开始定位

    }

    /**
     * The views are unbound first, so late replies see null views; showData and hideProgress check
     * for that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        mLocationClient.stop();
        // The rolling view may already be cleared by unbind.
        if (mAstNoticeContent != null) {
            mAstNoticeContent.pause();
        }
    }

    /**
     * Fetches the notices for the stored user id each time the screen becomes visible. It also
     * resets isFirst, so the next location fix reloads the page data.
     */
    @Override
    public void onStart() {
        super.onStart();
        mPersonInfoPresent.getHomeNotice(SPUtils.getInstance().getString("id"));
        mBannerHome.startAutoPlay();
        isFirst = true;
        mAstNoticeContent.resume();
    }

    /**
     * Pauses the banner and the rolling notices and stops location updates. onStart resumes the
     * first two.
     */
    @Override
    public void onStop() {
        super.onStop();
        mBannerHome.stopAutoPlay();
        mLocationClient.stop();
        mAstNoticeContent.pause();
    }


    /**
     * The scan uses request code 1, which onActivityResult checks. Search needs lntng and refuses
     * with a toast until a point is known. img_huodong5 passes lntng even when it is still null.
     */
    @OnClick({R.id.img_code, R.id.layout_search, R.id.img_huodong5, R.id.layout_address_change, R.id.img_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_code:
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
                break;
            case R.id.layout_search:
                if (!TextUtils.isEmpty(lntng)) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("data", lntng);
                    startActivity(intent);
                } else {
                    XKToast.showToastSafe("定位中...请稍后");
                }

                break;
            case R.id.layout_address_change:
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(getActivity(), ChangeAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.img_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.img_huodong5:
                Intent intent1 = new Intent();
                intent1.putExtra("data", lntng);
                intent1.setClass(getActivity(), NearByShopActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * Closes both the refresh and the load-more indicators, whichever was running. It also lets
     * pull-to-refresh work from now on.
     */
    @Override
    public void hideProgress() {
        if (mRefreshHome != null) {
            isRefreshFirst = true;
            mRefreshHome.finishRefresh(true);
            mRefreshHome.finishLoadmore(true);
        }
    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showData(Object data) {

    }

    /**
     * Tells replies apart by substrings, and the first matching branch wins. Because of that, the
     * order of the checks matters: for example, a payment-params reply with "alipay_sdk" is sent
     * to Alipay before the WeChat check is tried.
     */
    @Override
    public void showData(String data) {
        // A reply can arrive after onDestroyView has cleared the bound views, as hideProgress
        // allows for.
        if (mRefreshHome == null) {
            return;
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        if (data.contains("children")) {
            List<MainTypeBean> list = gson.fromJson(data, new TypeToken<List<MainTypeBean>>() {
            }.getType());
            mMainTypeBeans = list;
            // Kept in mMainTypeBeans because the row click handlers index into it.
            loadMainType(list);
        } else if (data.contains("goods_name")) {
            List<GoodsBean> list = gson.fromJson(data, new TypeToken<List<GoodsBean>>() {
            }.getType());
            mGoodsBeans = list;
            mGoodsHomeAdapter.addData(list);
            // A short page means the end of the data. For example, 7 items with pagenum 10 turns
            // load-more off until a refresh turns it back on.
            if (list.size() < pagenum) {
                mRefreshHome.setLoadmoreFinished(true);
            }
        } else if (data.contains("cover") && data.contains("tag")) {
            L.e("活动:" + data);
            imagesHuodong.clear();
            List<HuoDong> list = gson.fromJson(data, new TypeToken<List<HuoDong>>() {
            }.getType());

        } else if (data.contains("image") && data.contains("url")) {
            L.e("首页轮播:" + data);
            List<BannerData> list = gson.fromJson(data, new TypeToken<List<BannerData>>() {
            }.getType());
            // Banner URLs are added to images, not swapped in, so a later banner reply adds to the
            // earlier set.
            for (int i = 0; i < list.size(); i++) {
                if (images == null) {
                    return;
                }
                images.add(list.get(i).getImage());
            }
            mBannerHome.setImageLoader(new GlideImageBanner());
            mBannerHome.setImages(images);
            mBannerHome.setDelayTime(4000);
            mBannerHome.start();
        } else if (data.contains("shop_name") && data.contains("longitude") && data.contains("store")) {
            L.json(data);
            ShopData shopData = gson.fromJson(data, ShopData.class);
            // Loads the logos into the first four image views only, stopping at index 4. The fifth
            // view keeps its own image and works as the nearby-shop button. With 6 stores, indexes
            // 0 to 3 are shown.
            for (int i = 0; i < shopData.getStore().size(); i++) {
                if (mImageViews.get(i) != null) {
                    if (i >= 4) {
                        break;
                    }
                    GlideImageLoader.displayImage(getActivity(), shopData.getStore().get(i).getLogo(), mImageViews.get(i), R.mipmap.ic_empty_data, R.mipmap.ic_empty_data);
                }
            }
        } else if (data.contains("msg") && data.contains("title") && data.contains("type")) {
            List<NoticeBean> list = gson.fromJson(data, new TypeToken<List<NoticeBean>>() {
            }.getType());
            // Each notice adds two lines, title then message. A page size of 2 therefore shows one
            // notice per page. The list is rebuilt on each reply (one per onStart).
            notices.clear();
            for (int i = 0; i < list.size(); i++) {
                notices.add(list.get(i).getTitle());
                notices.add(list.get(i).getMsg());
            }
            mAstNoticeContent.setPageSize(2);
            mAstNoticeContent.setDelayedDuration(5000);
            mAstNoticeContent.setRollingText(notices);
            mAstNoticeContent.resume();
        } else if (data.contains("payorder") && data.contains("sellerid") && data.contains("create_time")) {
            // The raw order is also saved under "underPay". getPay must run first, because it
            // builds vPay, which the bottom sheet shows.
            underPay = gson.fromJson(data, UnderPay.class);
            SPUtils.getInstance().put("underPay", data);
            getPay(underPay);
            dialog = StyledDialog.buildCustomBottomSheet(vPay)
                    .setActivity(getActivity())
                    .setCancelable(false, true)
                    .show();
        } else if (data.contains("alipay_sdk")) {
            L.e(data);
            goAipay(data.replace("\\u003d", "=").replace("\\u0026", "&").replace("\"", ""));
        } else if (data.contains("appid") && data.contains("noncestr") && data.contains("partnerid")) {
            wxPay(data);
        } else if (data.contains("pay_status") && data.contains("200")) {
            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(getActivity(), PayFinishActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Handles only a successful scan with request code 1. A logged-in user's scan text is kept in
     * code. Only text containing the marker is used: the fixed prefix is removed and the rest is
     * sent to getUnderOrder. A user who is not logged in gets an alert that offers the login
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (SPUtils.isLogin()) {
                code = data.getExtras().getString("result");
                L.e(code);
                if (code.contains("DabaiUnderLinepay")) {
                    mPersonInfoPresent.getUnderOrder(code.replace("http://url.cn/5qbR7Kf?code=DabaiUnderLinepay", ""));
                }
            } else {
                StyledDialog.buildIosAlert("登录提示", "请登录后操作", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }

                    @Override
                    public void onSecond() {

                    }
                }).setActivity(getActivity()).show();
            }


        }
    }


    /**
     * Handles each location fix. The district is shown at once.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
//此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息


            mTvAddress.setText(location.getDistrict());


            // A latitude equal to Double.MIN_VALUE clears the stored city with an empty CityBean
            // and sends the user to pick an address by hand.
            if (latitude == Double.MIN_VALUE) {
                mDbManager.updateCity(new CityBean());
                startActivity(new Intent(getActivity(), ChangeAddressActivity.class));
            }
            StyledDialog.dismissLoading();
            // Runs only for the first fix after onStart, and only when the address has a country.
            // isFirst is cleared even when the city is empty, so such a fix uses up the chance
            // until the next onStart.
            if (isFirst) {
                if (location.getAddress().country != null) {
                    lntng = longitude + "," + latitude;
                    SPUtils.getInstance().put("lntng", lntng);
                    isFirst = false;
                    if (TextUtils.isEmpty(location.getCity())) {
                        L.e("获取定位失败");
                    } else {
                        CityBean cityBean = new CityBean();
                        cityBean.setName(location.getDistrict());
                        new Gson();
                        // Builds the merger name as "country,province,city,district". The activity
                        // and order-shop requests take it, and it is saved with the city.
                        String mergerName = location.getAddress().country + "," + location.getAddress().province + "," + location.getAddress().city + "," + location.getAddress().district;
                        cityBean.setMergerName(mergerName);
                        cityBean.setLongitude(longitude);
                        cityBean.setLatitude(latitude);
                        cityBean.setShortName(location.getDistrict());
                        mGoodsPresent.getGoods(page, pagenum, lntng);
                        mHomeDataPresent.getActivity(mergerName);
                        mHomeDataPresent.getIndexOrderShop(lntng, mergerName);
                        mDbManager.updateCity(cityBean);
                    }
                }
            }

        }
    }

    /**
     * Tags the Alipay result messages that goAipay posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the Alipay result on the thread that made the fragment, since payV2 runs on a
     * worker thread in goAipay. Only status "9000" shows success and opens the finish screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Log.e("hxl", resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PayFinishActivity.class);
                        startActivity(intent);

                    }
                    break;
                }

                default:
                    break;
            }
        }

    };


    /**
     * Copies the server's params into a PayReq and sends it through api. packageValue is the fixed
     * "Sign=WXPay". A missing key throws a JSONException, which is caught and shown as a toast
     * with its message.
     */
    private void wxPay(String result) {
        try {
            Log.e("get server pay params:", result);
            JSONObject json = new JSONObject(result);
            if (null != json) {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");//获取到的第一步链接返回的
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = "Sign=WXPay";
                req.sign = json.getString("sign");
                req.extData = "UnderPay"; // optional
                api.registerApp("YOUR_WECHAT_APP_ID");
                api.sendReq(req);//调用微信支付
            } else {
                Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                XKToast.showToastSafe("返回错误" + json.getString("retmsg"));
            }
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            XKToast.showToastSafe("异常：" + e.getMessage());
        }
    }


    /**
     * Builds the payment sheet into vPay. payType, payPrice and usedBonus are one-element arrays
     * so the listeners can change them. The sheet starts on Alipay ("1") with the full amount due.
     */
    private void getPay(UnderPay underPay) {
        final String[] payType = {"1"};//1支付宝支付,2微信支付
        final double[] payPrice = {Double.valueOf(underPay.getMoney())};
        mRadioButtons = new ArrayList<>();
        mLinearLayouts = new ArrayList<>();
        vPay = LayoutInflater.from(getActivity()).inflate(R.layout.under_pay_choose_item, null);
        LinearLayout alipay = (LinearLayout) vPay.findViewById(R.id.layout_alipay);
        LinearLayout weixin = (LinearLayout) vPay.findViewById(R.id.layout_weixin);
        LinearLayout layout = (LinearLayout) vPay.findViewById(R.id.layout_bank);
        final RadioButton rbAlipay = (RadioButton) vPay.findViewById(R.id.rb_alipay);
        final RadioButton rbWeixin = (RadioButton) vPay.findViewById(R.id.rb_weixin);
        Button mBtnGoPay = (Button) vPay.findViewById(R.id.btn_go_pay);//立即支付
        SwitchView sv_extra_money = (SwitchView) vPay.findViewById(R.id.sv_extra_money);
        rbAlipay.toggle();
        final TextView tv_pay_money = (TextView) vPay.findViewById(R.id.tv_pay_money);
        tv_pay_money.setText("需要支付" + "¥" + underPay.getMoney());
        TextView tv_close = (TextView) vPay.findViewById(R.id.tv_close);
        // The bonus balance comes from SPUtils "bonus". An empty value counts as 0.
        String storedBonus = SPUtils.getInstance().getString("bonus");
        double bonus;//当前账户余额
        if (TextUtils.isEmpty(storedBonus)) {
            bonus = 0.0;
        } else {
            bonus = Double.valueOf(storedBonus);
        }
        final TextView tv_current_bonus = (TextView) vPay.findViewById(R.id.tv_current_bonus);
        final Double[] usedBonus = {0.0};//用来抵扣的余额
        tv_current_bonus.setText("当前可以使用的奖励金" + bonus);
        final double bonusValue = bonus;
        // Switch on: when the bonus is larger than the amount, the whole amount is covered, so
        // money 30 with bonus 50 gives used 30 and pay 0, and both radio buttons are cleared.
        // Otherwise the bonus is taken off, so money 30 with bonus 12 gives pay 18 and used 12; a
        // bonus equal to the money gives pay 0. Switch off puts back the full amount and zero
        // used.
        sv_extra_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sv_extra_money.isOpened()) {
                    if (bonusValue <= 0) {
                        XKToast.showToastSafe("账户余额不足,不能抵扣支付");
                        sv_extra_money.setOpened(false);
                    } else {
                        sv_extra_money.setOpened(true);
                        if (bonusValue > Double.valueOf(underPay.getMoney())) {
                            tv_pay_money.setText("已抵扣" + nf.format(bonusValue));
                            payPrice[0] = 0;
                            usedBonus[0] = Double.valueOf(underPay.getMoney());
                            rbAlipay.setChecked(false);
                            rbWeixin.setChecked(false);
                        } else {
                            payPrice[0] = Double.valueOf(underPay.getMoney()) - bonusValue;
                            usedBonus[0] = bonusValue;
                        }
                    }
                    tv_pay_money.setText("已抵扣" + nf.format(usedBonus[0]) + "需要支付" + nf.format(payPrice[0]));
                } else {
                    payPrice[0] = Double.valueOf(underPay.getMoney());
                    usedBonus[0] = 0.0;
                    tv_pay_money.setText("需要支付" + nf.format(Double.valueOf(underPay.getMoney())));
                }


            }
        });


        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A price of 0 or less is sent with type "3", and any other price with the chosen type.
        // The order key is built from code with the same prefix removed as in onActivityResult.
        // Amounts are sent as Double strings, for example "18.0". The reply comes back through
        // showData.
        mBtnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payPrice[0] <= 0) {
                    mPersonInfoPresent.submitUnderOrder(code.replace("http://url.cn/5qbR7Kf?code=DabaiUnderLinepay", ""), payPrice[0] + "", "3", usedBonus[0] + "", SPUtils.getInstance().getString("id"));
                } else {
                    mPersonInfoPresent.submitUnderOrder(code.replace("http://url.cn/5qbR7Kf?code=DabaiUnderLinepay", ""), payPrice[0] + "", payType[0], usedBonus[0] + "", SPUtils.getInstance().getString("id"));
                }
                dialog.dismiss();

            }
        });


        // Choosing a method sets payType and keeps only that method's radio button checked.
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType[0] = "1";
                rbAlipay.setChecked(true);
                rbWeixin.setChecked(false);
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType[0] = "2";
                rbAlipay.setChecked(false);
                rbWeixin.setChecked(true);
            }
        });


    }

    /**
     * payV2 blocks, so it runs on a new thread. The second argument asks the SDK to show its own
     * loading. The result map is posted to mHandler with SDK_PAY_FLAG.
     */
    private void goAipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());

                L.e(orderInfo);
                Map<String, String> map = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                Log.e("msp", map.toString());
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

}
