// Stand-in for Kalle (com.yanzhenjie.kalle.simple): what a request reports to, always on the main thread.
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.Type;

/**
 * Order of calls: onStart, then one of onResponse (the Converter's result), onException (the request
 * failed) or onCancel (Kalle.cancel with its tag), then onEnd.
 */
public abstract class Callback<S, F> {

    /**
     * The type the Converter makes of a successful body.
     */
    public abstract Type getSucceed();

    /**
     * The type the Converter makes of a failure.
     */
    public abstract Type getFailed();

    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<S, F> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}
