// Stand-in for Kalle (com.yanzhenjie.kalle.simple): turns a response into the callback's result types.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Response;

import java.lang.reflect.Type;

/**
 * Called on the request's worker thread; an exception thrown here reaches Callback.onException.
 */
public interface Converter {

    <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean isFromCache)
            throws Exception;
}
