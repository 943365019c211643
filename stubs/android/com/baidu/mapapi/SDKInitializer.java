// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK, not served; the real one loads
// ARM native libraries): the stand-in map, location and search need no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
