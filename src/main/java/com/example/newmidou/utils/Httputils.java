package com.example.newmidou.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.newmidou.app.appApplication;

/**
 * Build and network state for the HTTP layer.
 */
public class Httputils {

    /** True when the installed app is debuggable (android:debuggable). */
    public static boolean isDebug() {
        ApplicationInfo info = appApplication.getApplication().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Asks the system's ConnectivityManager whether the active network is connected. */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) appApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
