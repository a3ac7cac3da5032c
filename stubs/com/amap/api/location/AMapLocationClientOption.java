// Stand-in for AMap location (com.amap.api.location): how a location client locates.
package com.amap.api.location;

/**
 * The mode is kept only; once-location decides whether the client reports one result or keeps
 * reporting.
 */
public class AMapLocationClientOption {

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocationLatest;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean once) {
        onceLocationLatest = once;
        return this;
    }

    boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
