/*
 * Kalle request callback with no UI: it types success from the subclass's generic argument and
 * failures as APIException. Transport exceptions are mapped to localized messages and re-sent
 * through onResponse as -1001 failures, so subclasses handle every outcome in onResponse. The
 * start, cancel and end hooks do nothing here. The class follows the same flow as DialogCallback,
 * minus the loading dialog.
 */
package com.norsarix.library.http;

import android.content.Context;

import com.norsarix.library.R;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Simple callback.
 */
public abstract class SimpleCallback<S> extends Callback<S, APIException> {

    /**
     * Used only to look up the error message string resources.
     */
    private Context mContext;

    public SimpleCallback(Context context) {
        mContext = context;
    }

    @Override
    public Type getSucceed() {
        // The subclass must extend SimpleCallback with a concrete type argument. For example, new
        // SimpleCallback<List<Item>>(ctx){} yields List<Item>. A raw subclass makes this cast
        // throw.
        ParameterizedType tType = (ParameterizedType) getClass().getGenericSuperclass();
        return tType.getActualTypeArguments()[0];
    }

    @Override
    public Type getFailed() {
        // Must agree with the failure type JsonConverter produces, which is APIException.
        return APIException.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onException(Exception e) {
        String errorMsg = "";
        // Branches are checked in order and the first match decides the message. Any exception
        // type not listed gets the unknown-error string.
        if (e instanceof NetworkError) {
            errorMsg = mContext.getString(R.string.http_exception_network);
        } else if (e instanceof URLError) {
            errorMsg = mContext.getString(R.string.http_exception_url);
        } else if (e instanceof HostError) {
            errorMsg = mContext.getString(R.string.http_exception_host);
        } else if (e instanceof ConnectTimeoutError) {
            errorMsg = mContext.getString(R.string.http_exception_connect_timeout);
        } else if (e instanceof WriteException) {
            errorMsg = mContext.getString(R.string.http_exception_write);
        } else if (e instanceof ReadTimeoutError) {
            errorMsg = mContext.getString(R.string.http_exception_read_timeout);
        } else {
            errorMsg = mContext.getString(R.string.http_exception_unknow_error);
        }
        // Logged only if Logger has been enabled; the exception is included as text, without its
        // stack trace.
        Logger.e("message : " + e);
        // Code -1001 marks a failure on the client side of the request
        SimpleResponse<S, APIException> response = SimpleResponse.<S, APIException>newBuilder()
                .failed(new APIException("-1001", errorMsg))
                .build();
        // The response carries only a failure, so the success value seen in onResponse is null.
        this.onResponse(response);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onEnd() {

    }
}
