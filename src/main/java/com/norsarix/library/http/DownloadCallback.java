/*
 * Download callback that turns Kalle transport exceptions into localized messages. The final
 * onException(Exception) selects a string resource by exception type, logs the exception and
 * forwards the text to the abstract onException(String). Subclasses receive only the message.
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

/**
 * Download callback that turns exceptions into readable messages.
 */
public abstract class DownloadCallback extends com.yanzhenjie.kalle.download.SimpleCallback {

    /**
     * Used only to look up the string resources for error messages.
     */
    private Context mContext;

    public DownloadCallback(Context context) {
        mContext = context;
    }

    @Override
    public final void onException(Exception e) {
        String errorMsg;
        // Checks run in order and the first match wins. For example, a NetworkError gets the
        // network message, and any unlisted exception gets the unknown-error text.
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
        // Written only when Logger has been enabled with setEnable(true).
        Logger.e(e);
        this.onException(errorMsg);
    }

    /**
     * On occurs an error.
     */
    public abstract void onException(String error);
}
