// Stand-in for Kalle (com.yanzhenjie.kalle): makes the OkHttp 3 client that sends every request.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.cache.DiskCacheStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds one OkHttp client; each config gets a client derived from it (sharing its connections) with
 * the config's timeouts and cache.
 */
public final class OkHttpConnectFactory {

    private final OkHttpClient mClient;

    private OkHttpConnectFactory() {
        mClient = new OkHttpClient();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A timeout of 0 keeps OkHttp's own.
     */
    OkHttpClient client(long connectTimeoutMillis, long readTimeoutMillis, DiskCacheStore cacheStore) {
        OkHttpClient.Builder builder = mClient.newBuilder();
        if (connectTimeoutMillis > 0) {
            builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        if (readTimeoutMillis > 0) {
            builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        if (cacheStore != null) {
            builder.cache(cacheStore.cache());
        }
        return builder.build();
    }

    public static final class Builder {

        private Builder() {
        }

        public OkHttpConnectFactory build() {
            return new OkHttpConnectFactory();
        }
    }
}
