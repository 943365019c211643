// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu search SDK, not served): reverse
// geocoding over the stand-in list com.baidu.Places. The address is that of the nearest place
// within 50 km (else RESULT_NOT_FOUND); the POI list holds the places within 2 km, nearest first
// (none, a null list, when there are none, as the SDK answers). The result is posted on the main
// looper; none is delivered after destroy().
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final double CITY_RANGE = 50000;
    private static final double POI_RADIUS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        Places.Place nearest = Places.nearest(option.location, CITY_RANGE);
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.province = nearest.province;
            result.addressDetail.city = nearest.city;
            result.addressDetail.district = nearest.district;
            final List<Places.Place> near = new ArrayList<>();
            for (Places.Place place : Places.ALL) {
                if (DistanceUtil.getDistance(option.location, place.location) <= POI_RADIUS) {
                    near.add(place);
                }
            }
            Collections.sort(near, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(DistanceUtil.getDistance(result.location, a.location),
                            DistanceUtil.getDistance(result.location, b.location));
                }
            });
            result.poiList = near.isEmpty() ? null : new ArrayList<PoiInfo>();
            for (Places.Place place : near) {
                result.poiList.add(place.toPoiInfo());
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
