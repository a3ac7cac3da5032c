// Stand-in for Kalle (com.yanzhenjie.kalle): a POST request being set up; perform sends it.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.Callback;

/**
 * Made by Kalle.post(url).
 */
public final class SimpleBodyRequest {

    private final String mUrl;
    private Object mTag;

    SimpleBodyRequest(String url) {
        mUrl = url;
    }

    /**
     * The tag that Kalle.cancel(tag) cancels this request by.
     */
    public SimpleBodyRequest tag(Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * Sends the request with the current config; the callback hears from it on the main thread.
     */
    public <S, F> void perform(Callback<S, F> callback) {
        new SimpleCall<>(Kalle.getConfig(), mUrl, mTag, callback).start();
    }
}
