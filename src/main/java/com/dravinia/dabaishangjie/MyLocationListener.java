/*
 * Callback for the Baidu location SDK: on each result it reads latitude, longitude, accuracy
 * radius, coordinate type and the location type or error code into local variables.
 */
package com.dravinia.dabaishangjie;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public class MyLocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location){
        double latitude=location.getLatitude();    //获取纬度信息
        double longitude=location.getLongitude();    //获取经度信息
        float radius=location.getRadius();    //获取定位精度

        String coorType = location.getCoorType();
        //获取经纬度坐标类型

        int errorCode = location.getLocType();
        //获取定位类型、定位错误返回码

    }

}
