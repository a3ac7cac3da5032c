// Stand-in for AMap location (com.amap.api.location): locates from settings, as no device or geocoder is here.
// Java system properties give the place: amap.latitude and amap.longitude (decimal degrees, both needed),
// amap.province, amap.city, amap.district (text, empty when unset). Without both coordinates every attempt
// reports error code 12 (no location can be had).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation reports through the listener on the main thread: once with once-location, else
 * every 2 s until stopLocation.
 */
public class AMapLocationClient {

    private static final long INTERVAL_MILLIS = 2000;
    private static final int ERR_NO_LOCATION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocationLatest()) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL_MILLIS);
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private static AMapLocation currentLocation() {
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
            return new AMapLocation(ERR_NO_LOCATION, "No location is set (amap.latitude, amap.longitude).");
        }
        return new AMapLocation(Double.parseDouble(latitude), Double.parseDouble(longitude),
                System.getProperty("amap.province", ""), System.getProperty("amap.city", ""),
                System.getProperty("amap.district", ""));
    }
}
