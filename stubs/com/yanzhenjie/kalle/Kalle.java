// Stand-in for Kalle (com.yanzhenjie.kalle): a small HTTP client over OkHttp 3 (only the calls the app makes).
package com.yanzhenjie.kalle;

/**
 * Entry point: setConfig once, then post(url).perform(callback). Requests run on worker threads;
 * the callback is called on the main thread.
 */
public final class Kalle {

    private static KalleConfig sConfig;

    private Kalle() {
    }

    /**
     * Used by every request made after this call.
     */
    public static synchronized void setConfig(KalleConfig config) {
        sConfig = config;
    }

    static synchronized KalleConfig getConfig() {
        if (sConfig == null) {
            sConfig = KalleConfig.newBuilder().build();
        }
        return sConfig;
    }

    /**
     * A form POST to url.
     */
    public static SimpleBodyRequest post(String url) {
        return new SimpleBodyRequest(url);
    }

    /**
     * Cancels the requests made with this tag that have not ended; their callbacks get onCancel.
     */
    public static void cancel(Object tag) {
        SimpleCall.cancel(tag);
    }
}
