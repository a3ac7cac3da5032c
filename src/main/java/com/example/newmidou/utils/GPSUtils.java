package com.example.newmidou.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Reads the device position from the system LocationManager. Callers hold the location
 * permissions before asking.
 */
public class GPSUtils {

    private static GPSUtils instance;
    private final LocationManager locationManager;
    /**
     * The newest fix reported since listening started; null until one arrives.
     */
    private Location lastLocation;
    private boolean listening;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GPSUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * Returns the newest known position: a fix received since the first call, else the last
     * known GPS fix, else the last known network fix. Returns null when none is known yet; the
     * first call also starts listening on the enabled providers, so a later call can answer.
     */
    @SuppressLint("MissingPermission")
    public Location getLngAndLat(Context context) {
        if (!listening) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 60 * 1000, 100, locationListener);
                    listening = true;
                }
            }
        }
        if (lastLocation != null) {
            return lastLocation;
        }
        Location location = null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }
}
