// Stand-in for Kalle (com.yanzhenjie.kalle): runs one request through the interceptors and OkHttp.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.RealTimeNetwork;
import com.yanzhenjie.kalle.connect.http.Chain;
import com.yanzhenjie.kalle.cookie.DBCookieStore;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * The configured interceptors run first, then the connection step sends the request with OkHttp
 * and reads the whole body. The Converter runs on the worker thread; the callback on the main thread.
 */
final class SimpleCall<S, F> implements Runnable {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Kalle");
        thread.setDaemon(true);
        return thread;
    });
    private static final Set<SimpleCall<?, ?>> RUNNING = new HashSet<>();

    private final KalleConfig mConfig;
    private final String mUrl;
    private final Object mTag;
    private final Callback<S, F> mCallback;
    private volatile boolean mCanceled;
    private volatile okhttp3.Call mCall;

    SimpleCall(KalleConfig config, String url, Object tag, Callback<S, F> callback) {
        mConfig = config;
        mUrl = url;
        mTag = tag;
        mCallback = callback;
    }

    static void cancel(Object tag) {
        List<SimpleCall<?, ?>> calls;
        synchronized (RUNNING) {
            calls = new ArrayList<>(RUNNING);
        }
        for (SimpleCall<?, ?> call : calls) {
            if (tag != null && tag.equals(call.mTag)) {
                call.cancel();
            }
        }
    }

    void start() {
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        onMain(mCallback::onStart);
        EXECUTOR.execute(this);
    }

    private void cancel() {
        mCanceled = true;
        okhttp3.Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void run() {
        try {
            // Each request here goes out with only the config's headers and an empty form body,
            // unlike Kalle, whose requests can carry their own params and headers.
            Request request = new Request(mUrl, mConfig.headers(), new LinkedHashMap<String, List<Object>>());
            List<Interceptor> interceptors = new ArrayList<>(mConfig.interceptors());
            interceptors.add(new ConnectInterceptor());
            Response response = new RealChain(interceptors, 0, request).proceed(request);
            SimpleResponse<S, F> result = mConfig.converter().convert(mCallback.getSucceed(),
                    mCallback.getFailed(), response, response.fromCache);
            onMain(() -> {
                if (mCanceled) {
                    mCallback.onCancel();
                } else {
                    mCallback.onResponse(result);
                }
            });
        } catch (Exception e) {
            onMain(() -> {
                if (mCanceled) {
                    mCallback.onCancel();
                } else {
                    mCallback.onException(e);
                }
            });
        } finally {
            synchronized (RUNNING) {
                RUNNING.remove(this);
            }
            onMain(mCallback::onEnd);
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class RealChain implements Chain {

        private final List<Interceptor> mInterceptors;
        private final int mIndex;
        private final Request mRequest;

        RealChain(List<Interceptor> interceptors, int index, Request request) {
            mInterceptors = interceptors;
            mIndex = index;
            mRequest = request;
        }

        @Override
        public Request request() {
            return mRequest;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            return mInterceptors.get(mIndex).intercept(new RealChain(mInterceptors, mIndex + 1, request));
        }
    }

    /**
     * The last step: sends the request as a form POST and maps OkHttp's failures to Kalle's errors.
     */
    private final class ConnectInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            if (mCanceled) {
                throw new IOException("Canceled");
            }
            Request request = chain.request();
            RealTimeNetwork network = mConfig.network();
            if (network != null && !network.isAvailable()) {
                throw new NetworkError("No network is available.", null);
            }
            HttpUrl url = HttpUrl.parse(request.url());
            if (url == null) {
                throw new URLError("The url is malformed: " + request.url(), null);
            }
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            for (Map.Entry<String, List<String>> entry : request.headers().entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addHeader(entry.getKey(), value);
                }
            }
            URI uri = url.uri();
            DBCookieStore cookieStore = mConfig.cookieStore();
            if (cookieStore != null) {
                String cookie = cookieStore.cookieHeader(uri);
                if (!cookie.isEmpty()) {
                    builder.header("Cookie", cookie);
                }
            }
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<Object>> entry : request.copyParams().entrySet()) {
                for (Object value : entry.getValue()) {
                    form.add(entry.getKey(), String.valueOf(value));
                }
            }
            builder.post(form.build());

            Phase phase = new Phase();
            OkHttpClient client = mConfig.client().newBuilder().eventListener(phase).build();
            okhttp3.Call call = client.newCall(builder.build());
            mCall = call;
            if (mCanceled) {
                call.cancel();
            }
            try (okhttp3.Response response = call.execute()) {
                byte[] bytes = response.body().bytes();
                if (cookieStore != null) {
                    for (String setCookie : response.headers("Set-Cookie")) {
                        for (HttpCookie cookie : HttpCookie.parse(setCookie)) {
                            cookieStore.add(uri, cookie);
                        }
                    }
                }
                boolean fromCache = response.networkResponse() == null && response.cacheResponse() != null;
                return new Response(response.code(), Request.formatHeaders(response.headers().toMultimap()),
                        ResponseBody.create(response.body().contentType(), bytes), fromCache);
            } catch (UnknownHostException e) {
                throw new HostError("The host cannot be resolved: " + url.host(), e);
            } catch (IOException e) {
                throw phase.translate(e);
            }
        }
    }

    /**
     * Follows how far a call got, so a failure can be told apart as connecting, writing or reading.
     */
    private static final class Phase extends EventListener {

        private volatile boolean mConnected;
        private volatile boolean mReading;

        @Override
        public void connectionAcquired(okhttp3.Call call, Connection connection) {
            mConnected = true;
        }

        @Override
        public void responseHeadersStart(okhttp3.Call call) {
            mReading = true;
        }

        /**
         * Failures other than timeouts, a failed send or an unknown host stay the plain
         * IOException in this stub, where Kalle wraps them as its ConnectException or
         * ReadException.
         */
        IOException translate(IOException e) {
            if (!mConnected) {
                return e instanceof SocketTimeoutException ? new ConnectTimeoutError("Connecting timed out.", e) : e;
            }
            if (!mReading) {
                return new WriteException("Sending the request failed.", e);
            }
            return e instanceof SocketTimeoutException ? new ReadTimeoutError("Reading timed out.", e) : e;
        }
    }
}
