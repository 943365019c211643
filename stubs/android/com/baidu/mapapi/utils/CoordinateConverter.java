// Stand-in for com.baidu.mapapi.utils.CoordinateConverter (Baidu map SDK, not served): every
// point in the stand-ins is already in Baidu coordinates, so convert() returns the point as given.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    private LatLng coord;

    public enum CoordType {
        COMMON
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
