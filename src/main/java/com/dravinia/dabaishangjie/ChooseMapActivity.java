/*
 * Lets the user pick a delivery location on a Baidu map and hands the chosen PoiInfo back to the
 * caller. doBusiness wires up the map, the nearby-place list and the geocoder, then starts
 * periodic location fixes. The first fix centres the map and reverse-geocodes that point. After
 * that, each time the map finishes moving, the new centre is reverse-geocoded. Each geocode answer
 * refills the list with nearby POIs and updates the city label, and tapping a row finishes with
 * RESULT_OK and that POI. A search fragment can overlay the page, and both back routes close it
 * first when it is visible.
 */
package com.dravinia.dabaishangjie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArraySet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dravinia.dabaishangjie.common.BaseActivity;
import com.dravinia.dabaishangjie.common.L;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.util.FragmentUtils;
import com.dravinia.dabaishangjie.util.SnackbarUtils;
import com.xingkong.xinkong_library.util.XKToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseMapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    @BindView(R.id.mapview_location)
    MapView mMapviewLocation;
    @BindView(R.id.lv_location_nearby)
    RecyclerView mLvLocationNearby;
    @BindView(R.id.tv_city_name)
    TextView mTvCityName;

    private GeoCoder geoCoder;
    private Marker mCurrentMarker;
    //定位相关
    public LocationClient mLocationClient = null;
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private MapStatusUpdate u;
    private Marker markerA;
    private Map isSelected;
    @BindView(R.id.layout_search_loc)
    LinearLayout mLayoutSearchLoc;
    @BindView(R.id.img_locating)
    ImageView mImgLocating;
    private PoiSearchFragment poiSearchFragment;
    private FragmentManager fm;
    /**
     * POIs from the first successful reverse geocode; they become the "data" argument of the
     * search fragment when it is first opened.
     */
    private List<PoiInfo> infos;
    /**
     * True until one reverse geocode has succeeded; it decides whether a result seeds infos or
     * moves lastLocation.
     */
    private boolean firstInfo = true;
    private ChooseLocationAdapter chooseLocationAdapter;
    /**
     * The point that new fixes are compared against: first the first accepted fix, then whatever
     * map centre was last geocoded.
     */
    private BDLocation lastLocation;
    /**
     * Gate for recentring: only a fix that arrives while this is true moves the map, and the
     * locate button sets it again.
     */
    private boolean isFirst = true;
    private BaiduMap mBaiduMap;
    private ArraySet<PoiInfo> nearList;
    private int radius;
    private Handler handler;
    private SnackbarUtils progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up onViewClicked through
        // ChooseMapActivity_ViewBinding, searching the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // Created before any click can reach it, so the null checks on poiSearchFragment in the
        // back handlers never see null from this class.
        poiSearchFragment = new PoiSearchFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_map;
    }

    @Override
    public void doBusiness(Context mContext) {
        setTopTitle("新增收货地址");
        fm = getSupportFragmentManager();
        infos = new ArrayList<>();
        mBaiduMap = mMapviewLocation.getMap();
        mMapviewLocation.showZoomControls(false);
        chooseLocationAdapter = new ChooseLocationAdapter(this);
        mLvLocationNearby.setLayoutManager(new LinearLayoutManager(ChooseMapActivity.this));
        mLvLocationNearby.setAdapter(chooseLocationAdapter);
        initLocation();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);
        setUpActionBar(false);
        // The title bar's back arrow follows the same rule as onBackPressed: close a visible
        // search overlay first, and leave the screen only otherwise.
        mImgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (poiSearchFragment != null && poiSearchFragment.isVisible()) {
                    FragmentUtils.hide(fm);
                } else {
                    ChooseMapActivity.this.onBackPressed();
                }
            }
        });
        chooseLocationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows without data are ignored.
                if (chooseLocationAdapter.getItemData(position) != null) {
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the tapped place with getParcelable("result") from the
                    // returned extras.
                    bundle.putParcelable("result", chooseLocationAdapter.getItemData(position));
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }

            }
        });
    }

    /**
     * Asks for a high-accuracy bd09ll fix every 1000 ms, with address, description and POI list,
     * and starts the client. Fixes keep arriving until onDestroy stops the client;
     * MyLocationListenner decides which fixes matter.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        //bd09ll,百度经纬度坐标
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Runs each time the map settles after a move, and asks for the places around the new centre
     * point; the answer comes back in onGetReverseGeoCodeResult.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(mapStatus.target);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The list is emptied before the error check, so a failed lookup leaves an empty list and
        // shows a toast.
        chooseLocationAdapter.clearData();
        chooseLocationAdapter.notifyDataSetChanged();
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mTvCityName.setText(reverseGeoCodeResult.getAddressDetail().city);
            // Only the first success seeds infos. Later successes write the geocoded point into
            // lastLocation, so the location listener compares new fixes with where the map now
            // points.
            if (firstInfo) {
                infos = reverseGeoCodeResult.getPoiList();
                firstInfo = false;
            } else {
                if (lastLocation != null) {
                    lastLocation.setLongitude(reverseGeoCodeResult.getLocation().longitude);
                    lastLocation.setLatitude(reverseGeoCodeResult.getLocation().latitude);
                }
            }
            // A result with no POI list leaves the list empty but still updates the city name.
            if (reverseGeoCodeResult.getPoiList() != null)
            chooseLocationAdapter.addData(reverseGeoCodeResult.getPoiList());

        } else {
            XKToast.showToastSafe("获取失败");
        }
    }

    /**
     * Receives the once-a-second fixes but acts only while isFirst is set and the fix differs from
     * lastLocation.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果

            if (bdLocation == null) {
                return;
            }
            // Example: the user pans, and lastLocation then holds the pan centre. Pressing the
            // locate icon sets isFirst, and the next fix with different coordinates recentres the
            // map. A fix with exactly equal coordinates is ignored.
            if (lastLocation == null || (lastLocation.getLatitude() != bdLocation.getLatitude() || lastLocation.getLongitude() != bdLocation.getLongitude())) {
                if (isFirst) {
                    // Keeps the SDK's fix object itself; later geocode results overwrite its
                    // latitude and longitude in place.
                    lastLocation = bdLocation;
                    mBaiduMap.clear();
                    mCurrentLantitude = lastLocation.getLatitude();
                    mCurrentLongitude = lastLocation.getLongitude();
                    L.e(">>>>>>>", mCurrentLantitude + "," + mCurrentLongitude);
                    LatLng llA = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    // The fix is already in the map's bd09ll coordinates (setCoorType above), so the
                    // map centres on it as it is, at zoom 16, and the geocode request below uses it too.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(llA, 16));
                    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                    reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    // Clearing the gate stops the following fixes from pulling the map back while
                    // the user pans.
                    isFirst = false;
                }

            }
        }
    }

    @OnClick({R.id.layout_search_loc, R.id.img_locating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search_loc:
                // Once the fragment has been added it is only shown again, which keeps its state.
                // The first open passes infos, which is still empty if no reverse geocode has
                // succeeded yet.
                if (poiSearchFragment != null && poiSearchFragment.isAdded()) {
                    FragmentUtils.show(fm);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", (ArrayList<PoiInfo>) infos);
                    // Arguments are set before the add, because they are read when the fragment is
                    // attached.
                    poiSearchFragment.setArguments(bundle);
                    FragmentUtils.add(fm, poiSearchFragment, R.id.layout_above_address);
                }
                break;
            case R.id.img_locating:
                L.e("点击");
                // Nothing moves right away: the location client is still running, and the next fix
                // that differs from lastLocation recentres the map.
                isFirst = true;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's resume and pause calls to pause and resume its own
        // rendering.
        mMapviewLocation.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapviewLocation.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the periodic fixes so the listener gets no callbacks after the activity is gone;
        // the map view and the geocoder release their native resources.
        mLocationClient.stop();
        mMapviewLocation.onDestroy();
        geoCoder.destroy();
    }

    @Override
    public void onBackPressed() {
        if (poiSearchFragment != null && poiSearchFragment.isVisible()) {
            FragmentUtils.hide(fm);
        } else {
            super.onBackPressed();
        }
    }
}
