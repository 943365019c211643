// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, not served): the image of a
// marker or info window, kept as the view it was made from (the stand-in draws no resource images).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
