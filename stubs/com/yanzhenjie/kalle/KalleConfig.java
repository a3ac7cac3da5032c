// Stand-in for Kalle (com.yanzhenjie.kalle): the settings every request is made with.
package com.yanzhenjie.kalle;

import com.google.gson.Gson;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.RealTimeNetwork;
import com.yanzhenjie.kalle.cookie.DBCookieStore;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.cache.DiskCacheStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Built once by KalleConfig.newBuilder()...build() and set with Kalle.setConfig. Headers added here
 * go with every request.
 */
public final class KalleConfig {

    private final OkHttpClient mClient;
    private final DBCookieStore mCookieStore;
    private final Map<String, List<String>> mHeaders;
    private final RealTimeNetwork mNetwork;
    private final List<Interceptor> mInterceptors;
    private final Converter mConverter;

    private KalleConfig(Builder builder) {
        // With no connect factory set, this stub sends through a fresh OkHttp client, while Kalle
        // itself falls back to its own HttpURLConnection factory in that case.
        OkHttpConnectFactory factory = builder.mConnectFactory == null
                ? OkHttpConnectFactory.newBuilder().build() : builder.mConnectFactory;
        mClient = factory.client(builder.mConnectTimeout, builder.mReadTimeout, builder.mCacheStore);
        mCookieStore = builder.mCookieStore;
        mHeaders = Collections.unmodifiableMap(Request.formatHeaders(builder.mHeaders));
        mNetwork = builder.mNetwork;
        mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.mInterceptors));
        mConverter = builder.mConverter == null ? new DefaultConverter() : builder.mConverter;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    OkHttpClient client() {
        return mClient;
    }

    DBCookieStore cookieStore() {
        return mCookieStore;
    }

    Map<String, List<String>> headers() {
        return mHeaders;
    }

    RealTimeNetwork network() {
        return mNetwork;
    }

    List<Interceptor> interceptors() {
        return mInterceptors;
    }

    Converter converter() {
        return mConverter;
    }

    public static final class Builder {

        private OkHttpConnectFactory mConnectFactory;
        private long mConnectTimeout;
        private long mReadTimeout;
        private DBCookieStore mCookieStore;
        private DiskCacheStore mCacheStore;
        private final Map<String, List<String>> mHeaders = new LinkedHashMap<>();
        private RealTimeNetwork mNetwork;
        private final List<Interceptor> mInterceptors = new ArrayList<>();
        private Converter mConverter;

        private Builder() {
        }

        public Builder connectFactory(OkHttpConnectFactory factory) {
            mConnectFactory = factory;
            return this;
        }

        public Builder connectionTimeout(int timeout, TimeUnit unit) {
            mConnectTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            mReadTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder cookieStore(DBCookieStore cookieStore) {
            mCookieStore = cookieStore;
            return this;
        }

        public Builder cacheStore(DiskCacheStore cacheStore) {
            mCacheStore = cacheStore;
            return this;
        }

        public Builder addHeader(String name, String value) {
            List<String> values = mHeaders.get(name);
            if (values == null) {
                values = new ArrayList<>();
                mHeaders.put(name, values);
            }
            values.add(value);
            return this;
        }

        /**
         * Checked before each request; without one every request is tried.
         */
        public Builder network(RealTimeNetwork network) {
            mNetwork = network;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        public Builder converter(Converter converter) {
            mConverter = converter;
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }

    /**
     * Used when no converter is set: a 2xx body becomes the succeed value, any other body the
     * failed value (the text itself for String, else parsed from JSON).
     */
    private static final class DefaultConverter implements Converter {

        @Override
        public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response,
                                                   boolean isFromCache) throws Exception {
            String body = response.body().string();
            SimpleResponse.Builder<S, F> builder = SimpleResponse.<S, F>newBuilder()
                    .code(response.code())
                    .headers(response.headers())
                    .fromCache(isFromCache);
            if (response.code() >= 200 && response.code() < 300) {
                builder.succeed(DefaultConverter.<S>parse(body, succeed));
            } else {
                builder.failed(DefaultConverter.<F>parse(body, failed));
            }
            return builder.build();
        }

        @SuppressWarnings("unchecked")
        private static <T> T parse(String body, Type type) {
            if (type == String.class) {
                return (T) body;
            }
            return new Gson().fromJson(body, type);
        }
    }
}
