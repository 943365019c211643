/*
 * Shows nearby businesses both on a map and in a list. A location client reports device fixes to
 * MyLocationListenner. Its first fix, or the first after the relocate button, centers the map and
 * asks the presenter for businesses near that point. Map taps and CityBean events from EventBus
 * send the same request for other points. The presenter answers through showData, which fills the
 * list and redraws the markers in addOverlays; each marker carries its BusinessBean, so a tap can
 * show the info window and the bottom card. Views are bound in onCreateView and cleared in
 * onDestroyView, and the callbacks that can run later check for that.
 */
package com.dravinia.dabaishangjie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.dravinia.dabaishangjie.business.BusinessAdapter;
import com.dravinia.dabaishangjie.business.model.BusinessBean;
import com.dravinia.dabaishangjie.business.present.BusinessPresentImpl;
import com.dravinia.dabaishangjie.business.view.BusinessInfoActivity;
import com.dravinia.dabaishangjie.common.BaseView;
import com.dravinia.dabaishangjie.common.OnItemClickListener;
import com.dravinia.dabaishangjie.home.bean.CityBean;
import com.dravinia.dabaishangjie.home.view.ChangeAddressActivity;
import com.dravinia.dabaishangjie.util.GlideImageLoader;
import com.dravinia.dabaishangjie.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xingkong.xinkong_library.util.XKToast;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessDistrictFragment extends Fragment implements BaseView {
    @BindView(R.id.bmapView)
    MapView mBmapView;
    @BindView(R.id.img_loc)
    ImageView mImgLoc;
    @BindView(R.id.recycler_business)
    RecyclerView mRecyclerBusiness;
    @BindView(R.id.layout_choose_address)
    LinearLayout mLayoutChooseAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R.id.tv_business_distence)
    TextView mTvBusinessDistence;
    @BindView(R.id.tv_distence_time)
    TextView mTvDistenceTime;
    @BindView(R.id.img_business_logo)
    ImageView mImgBusinessLogo;
    @BindView(R.id.tv_business_desc)
    TextView mTvBusinessDesc;
    @BindView(R.id.tv_go_business)
    TextView mTvGoBusiness;
    @BindView(R.id.layout_bottom_business)
    LinearLayout mLayoutBottomBusiness;
    Unbinder unbinder;
    private BusinessAdapter mBusinessAdapter;
    private BusinessPresentImpl mBusinessPresent;

    private BaiduMap mBaiduMap;
    /**
     * True at start and after the relocate button; the next location fix clears it, recenters the
     * map and requests nearby businesses.
     */
    boolean isFirstLoc = true;
    private LocationClient mLocClient;
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Latest device fix, 0.0 until the first callback; sent as "lon,lat" in the "ll" extra when a
     * business is opened.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    /**
     * Never changed in this class, so the direction given to the location layer is always 0.
     */
    private int mCurrentDirection = 0;
    private InfoWindow mInfoWindow;
    /**
     * Business of the last tapped business marker, shared by the info-window tap and the
     * go-to-business button; null until such a marker is tapped.
     */
    private BusinessBean preBusiness;
    /**
     * Last tapped map point. addOverlays draws it as the chosen-location marker, and the next tap
     * is measured against it to decide whether to refetch; null before any tap and after the
     * relocate button.
     */
    private LatLng mPoint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_near, container, false);
        // Binding must come before any use of the annotated fields, starting with mBmapView two
        // lines down.
        unbinder = ButterKnife.bind(this, view);
        mBusinessPresent = new BusinessPresentImpl(getActivity(), this);
        mBaiduMap = mBmapView.getMap();
        mBusinessAdapter = new BusinessAdapter(getActivity());
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        mBmapView.showZoomControls(false);
        mLocClient = new LocationClient(getActivity());
        // The listener is registered before the client starts, so the first fix reaches it.
        mLocClient.registerLocationListener(myListener);
        mBaiduMap.setIndoorEnable(true);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型

        // A 1000 ms scan span makes the client keep reporting fixes; only the one that sees
        // isFirstLoc set triggers a fetch.
        option.setScanSpan(1000);
        // Registered here and unregistered in onDestroyView, so getMessage only runs while the
        // view exists.
        EventBus.getDefault().register(this);
        BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_loc_info);
        // Address and location description are requested because the first fix writes
        // getLocationDescribe into the address label.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // Options are applied before start, so the first request already uses them.
        mLocClient.setLocOption(option);
        mLocClient.start();
        mRecyclerBusiness.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerBusiness.setAdapter(mBusinessAdapter);
        // Tapping a list row only zooms the map to that business at level 18; it neither opens
        // details nor shows the bottom card.
        mBusinessAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LatLng ll = new LatLng(mBusinessAdapter.getItemData(position).getLatitude(), mBusinessAdapter.getItemData
                        (position).getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // 选点标记没有附带数据
                Bundle extraInfo = marker.getExtraInfo();
                // Only business markers from addOverlays carry a "data" bundle. The
                // chosen-location marker has none, so it lands in the else branch, which brings
                // the list back.
                BusinessBean data = extraInfo != null ? (BusinessBean) extraInfo.getSerializable("data") : null;
                if (data != null) {
                    // Kept so that the info window and the go-to-business button open the same
                    // business.
                    preBusiness = data;
                    Button button = new Button(getActivity());
                    button.setBackgroundResource(R.mipmap.popup);
                    button.setText(data.getName());
                    button.setPadding(SizeUtils.dp2px(3), SizeUtils.dp2px(3), SizeUtils.dp2px(3), SizeUtils.dp2px(3));
                    button.setTextColor(Color.BLACK);
                    button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                        public void onInfoWindowClick() {
                            if (preBusiness != null) {
                                Intent intent = new Intent();
                                // "ll" holds the device fix as longitude then latitude, not the
                                // marker position.
                                intent.putExtra("ll", mCurrentLon + "," + mCurrentLat);
                                intent.putExtra("data", preBusiness);
                                intent.setClass(getActivity(), BusinessInfoActivity.class);
                                startActivity(intent);
                            }

                            // The window closes on tap even when no business is stored.
                            mBaiduMap.hideInfoWindow();
                        }
                    };
                    LatLng ll = marker.getPosition();
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    // A business tap swaps the list for the bottom card, filled with name,
                    // description, distance in km and logo.
                    mRecyclerBusiness.setVisibility(View.GONE);
                    mLayoutBottomBusiness.setVisibility(View.VISIBLE);
                    mTvBusinessName.setText(data.getName());
                    mTvBusinessDesc.setText(data.getDescribe());
                    mTvBusinessDistence.setText(data.getDistance() + "km");
                    GlideImageLoader.displayImage(getActivity(), data.getTmb_img(), mImgBusinessLogo);
                } else {
                    mRecyclerBusiness.setVisibility(View.VISIBLE);
                    mLayoutBottomBusiness.setVisibility(View.GONE);
                }

                // Returning true marks the marker tap as handled by this listener.
                return true;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any map tap hides the business card and shows the list again.
                mLayoutBottomBusiness.setVisibility(View.GONE);
                mRecyclerBusiness.setVisibility(View.VISIBLE);
                // The map recenters on the tap rounded to six decimals, e.g. latitude 31.2345675
                // becomes 31.234568.
                LatLng ll = new LatLng(round(latLng.latitude, 6), round(latLng.longitude, 6));
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                double distance = DistanceUtil.getDistance(mPoint, latLng);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // A tap less than 100 m from the previous tapped point only moves mPoint. A
                // farther tap, or the first tap after mPoint was cleared, fetches businesses for
                // the new point. Example: a tap 60 m away keeps the old list, and one 150 m away
                // reloads it.
                if (mPoint != null && distance < 100) {
                    mPoint = latLng;
                } else {
                    mPoint = latLng;
                    // mPoint is set before the request, so the reply's addOverlays draws the
                    // chosen marker here; the request string is the rounded longitude, a comma,
                    // then the rounded latitude.
                    mBusinessPresent.getNearbyBusiness(round(latLng.longitude, 6) + "," + round(latLng.latitude, 6));
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs the fragment's resume and pause forwarded to it.
        mBmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBmapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the map view is released while it is still bound
        mBmapView.onDestroy();
        unbinder.unbind();
        // Stops city events and location fixes once the view is gone; a fix already queued is
        // dropped by the mBmapView null check in the listener.
        EventBus.getDefault().unregister(this);
        // 退出时销毁定位
        mLocClient.stop();
        mLocClient.unRegisterLocationListener(myListener);
    }

    /**
     * Rounds half up to the given number of decimals, e.g. round(31.2345675, 6) gives 31.234568; a
     * negative scale throws. It goes through Double.toString, so the decimal text is rounded
     * rather than the exact binary value.
     */
    private double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");

        // Dividing by one only serves to apply the scale and the rounding mode.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    @OnClick({R.id.img_loc, R.id.layout_choose_address, R.id.tv_go_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_loc:
                // Relocate: the next fix recenters and refetches. Clearing mPoint drops the chosen
                // marker on the next redraw and makes the next map tap always fetch.
                isFirstLoc = true;
                mPoint = null;
                break;
            case R.id.layout_choose_address:
                startActivity(new Intent(getActivity(), ChangeAddressActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_go_business:
                // Does nothing until a business marker has been tapped.
                if (preBusiness != null) {
                    Intent intent = new Intent();
                    intent.putExtra("ll", mCurrentLon + "," + mCurrentLat);
                    intent.putExtra("data", preBusiness);
                    intent.setClass(getActivity(), BusinessInfoActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorToast(final String msg) {
        // Skipped when the fragment has no activity; otherwise the work is posted to the UI
        // thread, so this may be called from any thread.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    XKToast.showToastSafe(msg);
                    // On error the old list, the list view and every marker, the chosen one
                    // included, are cleared.
                    mBusinessAdapter.clearData();
                    mRecyclerBusiness.setVisibility(View.GONE);
                    mBaiduMap.clear();
                }
            });
    }

    @Override
    public void showData(Object object) {

    }

    @Override
    public void showData(String data) {
        // A reply can arrive after onDestroyView has cleared the bound views.
        if (mRecyclerBusiness == null) {
            return;
        }
        Gson gson = new Gson();
        // The reply is a JSON array of BusinessBean; the adapter is emptied first, so each reply
        // replaces the previous list rather than adding to it.
        List<BusinessBean> businessBeen = gson.fromJson(data, new TypeToken<List<BusinessBean>>() {
        }.getType());
        mBusinessAdapter.clearData();
        mBusinessAdapter.addData(businessBeen);
        mRecyclerBusiness.setVisibility(View.VISIBLE);
        addOverlays(businessBeen);

    }

    /**
     * 添加覆盖物
     *
     * @param businessBeen
     */
    private void addOverlays(List<BusinessBean> businessBeen) {
        // Clearing first removes the previous markers, so each reply fully replaces the map
        // contents.
        mBaiduMap.clear();
        for (int i = 0; i < businessBeen.size(); i++) {
            LatLng point = new LatLng(businessBeen.get(i).getLatitude(), businessBeen.get(i).getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_business_defualt);
            Bundle extraInfo = new Bundle();
            // Stored under "data", the key that onMarkerClick reads back.
            extraInfo.putSerializable("data", businessBeen.get(i));
            OverlayOptions option = new MarkerOptions()
                    .extraInfo(extraInfo)
                    .perspective(true)
                    .title(businessBeen.get(i).getName())
                    .flat(true)

                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
        }
        // The chosen point gets its own marker without extra info, so tapping it falls into the
        // else branch of onMarkerClick.
        if (mPoint != null) {
            LatLng point = new LatLng(round(mPoint.latitude, 6), round(mPoint.longitude, 6));
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_loc_choose);
            OverlayOptions option = new MarkerOptions()
                    .perspective(true)
                    .flat(true)
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * Runs on the main thread for each posted CityBean while registered; events with an empty
     * merger name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CityBean cityBean) {
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(cityBean.getMergerName())) {
            LatLng point = new LatLng(cityBean.getLatitude(), cityBean.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(18.0f);
            // Unlike a map tap, this leaves mPoint unchanged, so no chosen marker is drawn for the
            // city and the next map tap is measured against the old point.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            mBusinessPresent.getNearbyBusiness(cityBean.getLongitude() + "," + cityBean.getLatitude());
            mTvAddress.setText(cityBean.getName());
        }

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mBmapView == null)
                return;
            // Every fix updates the stored position and the map's own-location layer, whether or
            // not it is the first.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix after isFirstLoc is set recenters the map at zoom 8, updates the
            // address label and fetches; later fixes only move the location dot.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(8.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mTvAddress.setText(location.getLocationDescribe());
                // No fetch is made when the latitude equals Double.MIN_VALUE.
                if (mCurrentLat != Double.MIN_VALUE)
                    mBusinessPresent.getNearbyBusiness(mCurrentLon + "," + mCurrentLat);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
