// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served; the real one
// runs a native location service). start() posts a fix on the main looper to the registered
// listeners and, when the scan span is 1000 ms or more, one every scan span until stop(). The
// fix comes from a setting, read at each fix (system properties):
//   dabai.location.lat / dabai.location.lng   the point (default 30.2741, 120.1551, 杭州市 西湖区)
//   dabai.location.province / .city / .district   the address (default: that of the nearest
//                                              place of com.baidu.Places within 50 km)
//   dabai.location.none=true                  no fix: Double.MIN_VALUE coordinates, locType 62
// The location description is "在<nearest place within 2 km>附近".
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.Places;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = makeFix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation makeFix() {
        BDLocation location = new BDLocation();
        location.coorType = option.coorType;
        if (Boolean.getBoolean("dabai.location.none")) {
            return location;
        }
        double lat = Double.parseDouble(System.getProperty("dabai.location.lat", "30.2741"));
        double lng = Double.parseDouble(System.getProperty("dabai.location.lng", "120.1551"));
        LatLng point = new LatLng(lat, lng);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.radius = 40f;
        location.locType = BDLocation.TYPE_NETWORK_LOCATION;
        if (option.isNeedAddress) {
            Places.Place place = Places.nearest(point, 50000);
            location.address = new Address("中国",
                    System.getProperty("dabai.location.province", place != null ? place.province : null),
                    System.getProperty("dabai.location.city", place != null ? place.city : null),
                    System.getProperty("dabai.location.district", place != null ? place.district : null));
        }
        if (option.isNeedLocationDescribe) {
            Places.Place place = Places.nearest(point, 2000);
            location.locationDescribe = place != null ? "在" + place.name + "附近" : null;
        }
        return location;
    }
}
