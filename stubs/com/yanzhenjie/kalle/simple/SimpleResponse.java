// Stand-in for Kalle (com.yanzhenjie.kalle.simple): the Converter's result handed to Callback.onResponse.
package com.yanzhenjie.kalle.simple;

import java.util.List;
import java.util.Map;

/**
 * A succeeded value or a failed value; the response succeeded when it carries no failed value.
 */
public final class SimpleResponse<S, F> {

    /**
     * This stub stores the code, headers and cache flag but has no getters for them, unlike
     * Kalle's SimpleResponse, which returns them from code(), headers() and fromCache().
     */
    private final int mCode;
    private final Map<String, List<String>> mHeaders;
    private final boolean mFromCache;
    private final S mSucceed;
    private final F mFailed;

    private SimpleResponse(Builder<S, F> builder) {
        mCode = builder.mCode;
        mHeaders = builder.mHeaders;
        mFromCache = builder.mFromCache;
        mSucceed = builder.mSucceed;
        mFailed = builder.mFailed;
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    public boolean isSucceed() {
        return mFailed == null;
    }

    public S succeed() {
        return mSucceed;
    }

    public F failed() {
        return mFailed;
    }

    public static final class Builder<S, F> {

        private int mCode;
        private Map<String, List<String>> mHeaders;
        private boolean mFromCache;
        private S mSucceed;
        private F mFailed;

        private Builder() {
        }

        public Builder<S, F> code(int code) {
            mCode = code;
            return this;
        }

        public Builder<S, F> headers(Map<String, List<String>> headers) {
            mHeaders = headers;
            return this;
        }

        public Builder<S, F> fromCache(boolean fromCache) {
            mFromCache = fromCache;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            mSucceed = succeed;
            return this;
        }

        public Builder<S, F> failed(F failed) {
            mFailed = failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return new SimpleResponse<>(this);
        }
    }
}
