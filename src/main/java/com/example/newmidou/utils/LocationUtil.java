/*
 * Runs a single high-accuracy AMap location request through one lazily created shared instance.
 * get() returns that instance; getLocation builds, configures and starts a new client on the
 * application context, and the fix arrives only through the caller's listener. stopLocation halts
 * the client from the latest getLocation call.
 */
package com.example.newmidou.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.newmidou.app.appApplication;

public class LocationUtil {

    private static LocationUtil locationUtil;
    /**
     * Holds only the client from the most recent getLocation call.
     */
    private AMapLocationClient mlocationClient;

    public static LocationUtil get() {
        if (locationUtil == null) {
            locationUtil = new LocationUtil();
        }
        return locationUtil;
    }

    /**
     * 高德地图获取定位
     * 需要locationlistener 里面获取定位信息
     */
    public void getLocation(AMapLocationListener locationListener) {
        //初始化client
        mlocationClient = new AMapLocationClient(appApplication.getApplication());
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        locationOption.setOnceLocationLatest(true);
        //设置定位参数
        mlocationClient.setLocationOption(locationOption);
        // 设置定位监听
        mlocationClient.setLocationListener(locationListener);
        //开启定位
        mlocationClient.startLocation();

    }

    public void stopLocation() {
        // Null until getLocation first runs, so stopping earlier does nothing.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }
}
