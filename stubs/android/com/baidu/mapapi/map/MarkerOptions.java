// Stand-in for com.baidu.mapapi.map.MarkerOptions (Baidu map SDK, not served).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private Bundle extraInfo;
    private LatLng position;

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /** Drawing only; the stand-in draws nothing. */
    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    /** Drawing only; the stand-in draws nothing. */
    public MarkerOptions flat(boolean flat) {
        return this;
    }

    /** Drawing only; the stand-in draws nothing. */
    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Drawing only; the stand-in draws nothing. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    @Override
    Marker newMarker() {
        return new Marker(position, extraInfo);
    }
}
