// Stand-in for com.baidu.mapapi.map.InfoWindow (Baidu map SDK, not served): BaiduMap shows its
// view (when built from one) over the MapView, not at the point, and calls the listener when it is clicked.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final BitmapDescriptor bitmap;
    final OnInfoWindowClickListener listener;

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.bitmap = bitmap;
        this.listener = listener;
    }
}
