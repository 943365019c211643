/*
 * Shows the stores of one sub-category as markers on a Baidu map and as a paged list that can be
 * refreshed. initView, run from doBusiness, sets up the map and starts a location client that
 * reports a fix about each second. It also fills the request map that refresh, load-more, the sort
 * buttons and the location listener all share. The first fix after isFirstLoc is set centres the
 * map, requests markers and triggers a list refresh. Replies arrive in showData(String), which
 * adds a list page or redraws the markers, and tapping a marker or a row opens SellerHomeActivity.
 */
package com.dravinia.dabaishangjie.home.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.dravinia.dabaishangjie.R;
import com.dravinia.dabaishangjie.common.BaseFragment;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.home.ShopAdapter;
import com.dravinia.dabaishangjie.home.bean.MainTypeBean;
import com.dravinia.dabaishangjie.home.bean.StoreData;
import com.dravinia.dabaishangjie.home.bean.StoreTypeBean;
import com.dravinia.dabaishangjie.home.present.HomeDataPresentImpl;
import com.dravinia.dabaishangjie.shop.view.SellerHomeActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.xingkong.xinkong_library.widget.CircleImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

public class TypeSellerFragment extends BaseFragment implements BaseView {

    @BindView(R.id.layout_synthesis)
    LinearLayout mLayoutSynthesis;
    @BindView(R.id.layout_choose)
    LinearLayout mLayoutChoose;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.tv_desitence)
    TextView mTvDesitence;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.img_loc)
    ImageView mImgLoc;
    @BindView(R.id.rv_goods_type)
    RecyclerView mRvGoodsType;
    @BindView(R.id.recycler_goods)
    SmartRefreshLayout mRecyclerGoods;
    Unbinder unbinder;
    @BindView(R.id.banner_type)
    Banner mBannerType;
    /**
     * Set from the "data" argument in setArguments. initView and the location listener read its
     * ids with no null check, so that argument must be present.
     */
    private MainTypeBean.ChildrenBean mChildrenBean;
    /**
     * Latest device fix, which stays 0.0 until the listener receives one.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private MyLocationData locData;
    private float mCurrentAccracy;
    private int mCurrentDirection = 0;
    /**
     * Ten marker icons: addMarks gives each of the first ten stores its own icon by index and
     * every later store the first icon.
     */
    private int[] iconMarks = {R.mipmap.ic_mark1, R.mipmap.ic_mark2, R.mipmap.ic_mark3, R.mipmap.ic_mark4,
            R.mipmap.ic_mark5, R.mipmap.ic_mark6, R.mipmap.ic_mark7, R.mipmap.ic_mark8, R.mipmap.ic_mark9, R.mipmap.ic_mark10,};
    private BaiduMap mBaiduMap;
    boolean isFirstLoc = true; // 是否首次定位
    private LocationClient mLocClient;
    private MyLocationListenner myListener = new MyLocationListenner();
    private List<String> images;
    private HomeDataPresentImpl mHomeDataPresent;
    /**
     * Optional "lon,lat" string from the arguments. When it is non-empty, it replaces the device
     * fix both for centring the map and for the jwd parameter.
     */
    private String lntng;
    private String myLntng;
    /**
     * Page counter for the store list: onRefresh resets it to 1 and each load-more raises it by
     * one, so after two load-mores it is 3.
     */
    private int page = 1;
    private int pageSize = 10;
    private ShopAdapter mAdapter;
    private boolean isInit = false;
    private boolean isRefresh = true;
    /**
     * Request parameters reused by every store-list call. The sort buttons and the location
     * listener change entries in place, and the next refresh sends the updated set.
     */
    private TreeMap<String, String> map;
    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView must receive the host's resume and pause calls, so they are passed on
        // here.
        mMapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    public void onDestroyView() {
        // the map view is released before super unbinds it
        mMapView.onDestroy();
        super.onDestroyView();
        // 退出时销毁定位
        mLocClient.stop();
        // Stopping the client and removing the listener ends the once-a-second fixes, whose
        // handler uses this fragment's map and refresh layout.
        mLocClient.unRegisterLocationListener(myListener);
    }
    @Override
    protected int bindView() {
        return R.layout.fragment_type_seller;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        L.e(isVisibleToUser);
        // Resetting isFirstLoc when the page becomes visible again makes the next fix recentre and
        // reload (a second reload here would add every row twice).
        if(isVisibleToUser&&!isFirstLoc) {
            isFirstLoc=true;
        }
    }
    @Override
    protected void doBusiness() {
        isInit=true;
        initView();

    }

    private void initView() {
        // Starts with the empty view showing; hideProgress and showData hide it once rows arrive.
        showEmpty(0);
        mBaiduMap = mMapView.getMap();
        images = new ArrayList<>();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(true);
        // 定位初始化
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener(myListener);
        mBaiduMap.setIndoorEnable(true);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll asks for coordinates in the Baidu map's own latitude/longitude system, and the
        // 1000 ms scan span makes the client report a fix about once a second while it runs.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_loc_info);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocClient.setLocOption(option);
        // 启动定位
        mLocClient.start();
        // images was created empty just above, so this branch always hides the banner.
        if (images != null && images.size() > 0) {
            mBannerType.setImages(images);
            mBannerType.setVisibility(View.VISIBLE);
        } else {
            mBannerType.setVisibility(View.GONE);
        }
        mAdapter = new ShopAdapter(getActivity());
        mRvGoodsType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGoodsType.setAdapter(mAdapter);
        mHomeDataPresent = new HomeDataPresentImpl(getActivity(), this);
         // Sent with every store-list request, starting sorted by distance ascending; jwd is added
         // later, once a device fix or the argument coordinate is known.
         map = new TreeMap<String, String>();
        map.put("class_id", mChildrenBean.getPid());//	整型	是	分类id
        map.put("pagesize", String.valueOf(page));//整型	是	页码
        map.put("pagenumber", String.valueOf(pageSize));//整型	是	每页多少条
        map.put("typeid", mChildrenBean.getId());//类型id（二级id）
        map.put("sortkey", "distance");//排序字段
        map.put("sortval", "asc");//asc/desc

        mRvGoodsType.setAdapter(mAdapter);
        mRecyclerGoods.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                map.put("pagesize", String.valueOf(page));
                if(TextUtils.isEmpty(lntng)){
                    map.put("jwd",myLntng);//默认 定位位置
                }else {
                    map.put("jwd",lntng);
                }
                mHomeDataPresent.getTypeStore(map);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again from page 1 with an emptied list and turns load-more back
                // on after showData switched it off for a short page.
                page = 1;
                mAdapter.clearData();
                if(TextUtils.isEmpty(lntng)){
                    map.put("jwd",myLntng);//默认 定位位置
                }else {
                    map.put("jwd",lntng);
                }
                mAdapter.notifyDataSetChanged();
                if (mRecyclerGoods != null) {
                    mRecyclerGoods.setLoadmoreFinished(false);
                }

                map.put("pagesize", String.valueOf(page));
                mHomeDataPresent.getTypeStore(map);
            }
        });
        // Each marker carries its StoreData under the "data" extra set by addMarks.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                StoreData seller = (StoreData) bundle.getSerializable("data");
                if (seller != null) {
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.mark_loc, null);
                    CircleImageView markLogo = (CircleImageView) view.findViewById(R.id.im_mark_logo);
                    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                    tvContent.setText(seller.getShop_name());
                    // Glide's get() blocks until the logo has loaded, so it runs on a worker
                    // thread and the InfoWindow is built back on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final Bitmap myBitmap = Glide.with(getActivity())
                                        .load(seller.getLogo())
                                        .asBitmap()
                                        .centerCrop()
                                        .into(500, 500)
                                        .get();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        markLogo.setImageBitmap(myBitmap);
                                        // 定义用于显示该InfoWindow的坐标点
                                        LatLng ll = marker.getPosition();
                                        // The bitmap is set before fromView takes its snapshot of
                                        // the inflated layout, so the window shows both the logo
                                        // and the shop name.
                                        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), ll, 0, new InfoWindow.OnInfoWindowClickListener() {
                                            @Override
                                            public void onInfoWindowClick() {
                                                // 隐藏InfoWindow
                                                mBaiduMap.hideInfoWindow();
                                                Intent intent = new Intent();
                                                // Passes the device fix as "lon,lat", so lon 113.3
                                                // and lat 23.1 give "113.3,23.1"; both values are
                                                // 0.0 before the first fix.
                                                intent.putExtra("lntng",mCurrentLon + "," + mCurrentLat);
                                                intent.putExtra("id", seller.getId());
                                                intent.setClass(getActivity(), SellerHomeActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                        mBaiduMap.showInfoWindow(mInfoWindow);

                                    }
                                });
                            } catch (InterruptedException e) {

                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap opens that row's store; unlike the marker window, it takes the
                // coordinate from myLntng.
                Intent intent=new Intent();
                // myLntng is the latest device fix, "lon,lat"; it is null before the first fix.
                intent.putExtra("lntng",myLntng);
                intent.setClass(getActivity(), SellerHomeActivity.class);
                intent.putExtra("id",mAdapter.getItemData(position).getId());
                startActivity(intent);
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

    }

    /**
     * The window for the most recently tapped marker, replaced on each tap.
     */
    private InfoWindow mInfoWindow;
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mChildrenBean = (MainTypeBean.ChildrenBean) args.getSerializable("data");
            lntng=args.getString("lntng");
        }
    }



    @OnClick({R.id.img_loc, R.id.layout_synthesis, R.id.layout_choose,R.id.tv_sales,R.id.tv_desitence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Makes the next fix, at most about a second later, centre the map and reload. The
            // list is cleared now and filled again by the refresh that follows.
            case R.id.img_loc:
                isFirstLoc=true;
                mAdapter.clearData();
                break;
            case R.id.tv_sales:
                // the sort buttons set the map's sort fields and reload from page 1
                map.put("sortkey", "sales");
                map.put("sortval", "desc");
                mRecyclerGoods.autoRefresh();
                break;
            case R.id.tv_desitence:
                map.put("sortkey", "distance");
                map.put("sortval", "asc");
                mRecyclerGoods.autoRefresh();
                break;
        }
    }
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Ends whichever refresh or load-more is running and marks a running refresh as finished.
        if (state == Refresh.REFRESHING) {
            state = Refresh.FINISHREFRESH;
        }
        if(mRecyclerGoods!=null){
            mRecyclerGoods.finishRefresh(true);
            mRecyclerGoods.finishLoadmore(true);
        }
        if(getActivity()!=null){
            // The empty view follows the adapter: it shows when the adapter holds no rows and
            // hides otherwise. This check is posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null && mAdapter.getItemCount() <= 0) {
                        showEmpty(0);
                    } else {
                        hideEmpty();
                    }
                }
            });
        }

    }

    @Override
    public void showErrorToast(String msg) {
        L.e(msg);
    }

    @Override
    public void showData(Object data) {

    }
    @Override
    protected void refreshData() {
        super.refreshData();
        state = Refresh.REFRESHING;
        mHomeDataPresent.getMapData(mChildrenBean.getPid(), mChildrenBean.getId(), myLntng);
        mHomeDataPresent.getTypeStore(map);
    }


    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        // Both kinds of reply arrive here: a body containing "seller" is parsed as a store-list
        // page, and anything else as a plain array of stores for the map.
        if (data.contains("seller")) {
            L.e(data);
            StoreTypeBean shopData = gson.fromJson(data, StoreTypeBean.class);
            // An empty page shows the empty view and leaves the current rows in place.
            if (shopData.getSeller().size() <= 0) {
                showEmpty(0);
            } else {
                hideEmpty();
                mAdapter.addData(shopData.getSeller());
                // A page shorter than pageSize is the last one; for example, 7 results stop any
                // further load-more.
                if (mRecyclerGoods != null&&shopData.getSeller().size()<pageSize) {
                    mRecyclerGoods.setLoadmoreFinished(true);
                }
            }
        } else {
            List<StoreData> list = gson.fromJson(data, new TypeToken<List<StoreData>>() {
            }.getType());
            // Old markers are cleared first, so each reply replaces the whole set instead of
            // adding to it.
            mBaiduMap.clear();
            addMarks(list);
        }


    }
    /**
     * Each store's longitude field holds "lon,lat", so index 1 is the latitude: "113.3,23.1"
     * becomes LatLng(23.1, 113.3). Stores 0 to 9 get iconMarks[i], while store 10 and later all
     * use iconMarks[0]. Each marker keeps its StoreData for the click handler.
     */
    private void addMarks(List<StoreData> seller) {
        for (int i = 0; i < seller.size(); i++) {
            if (i < 10) {
                String[] loc = seller.get(i).getLongitude().split(",");
                LatLng point = new LatLng(Double.valueOf(loc[1]), Double.valueOf(loc[0]));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(iconMarks[i]);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", seller.get(i));
                OverlayOptions option = new MarkerOptions().extraInfo(bundle).perspective(true).flat(true).position(point).icon(bitmap);
                mBaiduMap.addOverlay(option);
            } else {
                String[] loc = seller.get(i).getLongitude().split(",");
                LatLng point = new LatLng(Double.valueOf(loc[1]), Double.valueOf(loc[0]));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(iconMarks[0]);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", seller.get(i));
                OverlayOptions option = new MarkerOptions().extraInfo(bundle).perspective(true).flat(true).position(point).icon(bitmap);
                mBaiduMap.addOverlay(option);
            }
        }
    }
    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null)
                return;
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
                // Built as "lon,lat", the order the requests and addMarks use; lon 113.32 and lat
                // 23.12 give "113.32,23.12".
                myLntng=mCurrentLon+","+mCurrentLat;
                mCurrentAccracy = location.getRadius();
                // Every fix updates the location layer that initView enabled, using this fix's
                // position and accuracy radius.
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(mCurrentDirection).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
            // Only the first fix after isFirstLoc is set centres the map and loads data; the list
            // reloads through the refresh, from page 1 into an emptied list. Later fixes, one
            // every second, only move the location dot.
            if (isFirstLoc) {
                isFirstLoc = false;
                // With no argument coordinate, the map centres on the device and the device fix
                // becomes the search origin.
                if(TextUtils.isEmpty(lntng)){
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(15.0f);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                    map.put("jwd",myLntng);//默认 定位位置
                    mHomeDataPresent.getMapData(mChildrenBean.getPid(), mChildrenBean.getId(), myLntng);
                    mRecyclerGoods.autoRefresh();
                }else {
                    // Otherwise the argument "lon,lat" is split the same way as in addMarks, the
                    // map animates to that point at zoom 15, and that point, not the device,
                    // becomes jwd.
                    String[] split = lntng.split(",");
                    LatLng ll = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(15.0f);
                    // 动画效果
                    mBaiduMap
                            .animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    map.put("jwd",lntng);
                    mHomeDataPresent.getMapData(mChildrenBean.getPid(), mChildrenBean.getId(), lntng);
                    mRecyclerGoods.autoRefresh();
                }

            }
        }


        public void onReceivePoi(BDLocation poiLocation) {

        }
    }
}
