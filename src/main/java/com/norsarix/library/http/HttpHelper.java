/*
 * Builds the single global Kalle configuration that every request uses. initHttp creates an
 * instance and stores it in apiHttp. Its constructor installs the OkHttp connection factory,
 * 60-second timeouts, a database cookie store, a disk cache, the sessionId header, retry and
 * logging interceptors, and the JSON converter through Kalle.setConfig.
 */
package com.norsarix.library.http;

import android.content.Context;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.OkHttpConnectFactory;
import com.yanzhenjie.kalle.connect.RealTimeNetwork;
import com.yanzhenjie.kalle.connect.http.RetryInterceptor;
import com.yanzhenjie.kalle.cookie.DBCookieStore;
import com.yanzhenjie.kalle.simple.cache.DiskCacheStore;

import java.util.concurrent.TimeUnit;

public class HttpHelper{
    public static HttpHelper apiHttp;
    /**
     * Read once while the config is built; assigning a new value later does not change the header
     * until initHttp runs again.
     */
    public static String sessionId = "";

    /**
     * Construct Http
     *
     * @param context
     */
    public static void initHttp(Context context) {
        // Each call replaces both apiHttp and Kalle's global config.
        apiHttp = new HttpHelper(context);
    }

    public HttpHelper(Context context) {
        // Interceptors are added in this order, retry with a count of 5 and then logging. The
        // cache directory comes from AppConfig.PATH_APP_CACHE.
        KalleConfig config = KalleConfig.newBuilder()
                .connectFactory(OkHttpConnectFactory.newBuilder().build())
                .connectionTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cookieStore(DBCookieStore.newBuilder(context).build())
                .cacheStore(DiskCacheStore.newBuilder(AppConfig.get(context).PATH_APP_CACHE).build())
                .addHeader("sessionId", sessionId)
                .network(new RealTimeNetwork(context))
                .addInterceptor(new RetryInterceptor(5))
                .addInterceptor(new LoggerInterceptor("HttpHelper", true))
                .converter(new JsonConverter(context))
                .build();

        Kalle.setConfig(config);
    }
}
