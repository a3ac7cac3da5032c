package com.example.newmidou.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports the kind of network the device is connected to.
 */
public class NetWorkUtils {

    /**
     * Returns the type of the connected active network: ConnectivityManager.TYPE_WIFI (1) on
     * Wi-Fi, TYPE_MOBILE (0) on mobile data, or -1 when there is no connection.
     */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
