// Stand-in for Kalle (com.yanzhenjie.kalle.simple): a Callback whose failed value is a String.
package com.yanzhenjie.kalle.simple;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Only onResponse must be written. S is read from the subclass's declaration, e.g.
 * new SimpleCallback&lt;TokenDto&gt;() {...}.
 */
public abstract class SimpleCallback<S> extends Callback<S, String> {

    @Override
    public Type getSucceed() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return type.getActualTypeArguments()[0];
    }

    @Override
    public Type getFailed() {
        return String.class;
    }

    /**
     * Hook; nothing to do by default.
     */
    @Override
    public void onStart() {
    }

    /**
     * Logs the failure.
     */
    @Override
    public void onException(Exception e) {
        Log.w("Kalle", "Request failed.", e);
    }

    /**
     * Hook; nothing to do by default.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Hook; nothing to do by default.
     */
    @Override
    public void onEnd() {
    }
}
