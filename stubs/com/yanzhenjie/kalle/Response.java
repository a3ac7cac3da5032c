// Stand-in for Kalle (com.yanzhenjie.kalle): the response handed to interceptors and the Converter.
package com.yanzhenjie.kalle;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * A response whose body was read in full when it arrived.
 */
public class Response {

    private final int mCode;
    private final Map<String, List<String>> mHeaders;
    private final ResponseBody mBody;
    final boolean fromCache;

    Response(int code, Map<String, List<String>> headers, ResponseBody body, boolean fromCache) {
        mCode = code;
        mHeaders = headers;
        mBody = body;
        this.fromCache = fromCache;
    }

    public int code() {
        return mCode;
    }

    public Map<String, List<String>> headers() {
        return mHeaders;
    }

    public ResponseBody body() {
        return mBody;
    }
}
