/*
 * Kalle request callback that shows a loading dialog for the request's lifetime and converts
 * transport exceptions into failed responses. onStart shows the dialog and onEnd dismisses it.
 * onException maps the exception to a localized message and sends it through onResponse, so
 * subclasses handle network errors and server errors in one place. The success type is read from
 * the subclass's generic argument.
 */
package com.norsarix.library.http;

import android.content.Context;

import com.aplus.kira.kiralibrary.tools.LogPlus;
import com.norsarix.library.R;
import com.norsarix.library.widget.DialogLoading;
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
 * Callback that shows a loading dialog while the request runs.
 */

public abstract class DialogCallback<S> extends Callback<S, APIException> {

    /**
     * Created in the constructor from the given context and reused for each start and end of the
     * request.
     */
    private DialogLoading loading;
    private Context mContext;
    /**
     * Passed to the dialog's show call when the request starts.
     */
    private boolean isCancel;

    public DialogCallback(Context context, boolean isCancel) {
        mContext = context;
        this.isCancel = isCancel;
        loading = new DialogLoading(mContext);
    }

    @Override
    public Type getSucceed() {
        // Reads the type argument from the direct superclass, so the subclass must extend
        // DialogCallback with a concrete type. For example, new DialogCallback<User>(ctx, false){}
        // yields User. A raw subclass makes this cast throw.
        ParameterizedType tType = (ParameterizedType) getClass().getGenericSuperclass();
        return tType.getActualTypeArguments()[0];
    }

    @Override
    public Type getFailed() {
        // Failure bodies are always typed as APIException, which matches what JsonConverter
        // builds.
        return APIException.class;
    }

    @Override
    public void onStart() {
        loading.show(isCancel);
    }

    @Override
    public void onException(Exception e) {
        String errorMsg = "";
        // The first matching type wins; any exception not listed falls through to the
        // unknown-error message.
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
        LogPlus.e("spm", "DialogCallback onException:" + e);
        // Code -1001 marks a failure on the client side of the request
        SimpleResponse<S, APIException> response = SimpleResponse.<S, APIException>newBuilder()
                .failed(new APIException("-1001", errorMsg))
                .build();
        // Re-enters the normal response path with only a failure set, so the success value the
        // subclass sees is null.
        this.onResponse(response);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onEnd() {
        // Paired with onStart so the dialog closes however the request ends.
        loading.dismiss();
    }
}
