// Stand-in for Kalle (com.yanzhenjie.kalle.connect): asks the system whether a network is connected.
package com.yanzhenjie.kalle.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checked before each request; a request without a connected network fails with NetworkError.
 */
public class RealTimeNetwork {

    private final ConnectivityManager mManager;

    public RealTimeNetwork(Context context) {
        mManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isAvailable() {
        NetworkInfo info = mManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
