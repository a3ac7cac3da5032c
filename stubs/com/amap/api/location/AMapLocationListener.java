// Stand-in for AMap location (com.amap.api.location): hears each location result, on the main thread.
package com.amap.api.location;

/**
 * A failed attempt also arrives here, as a location with a non-zero error code.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
