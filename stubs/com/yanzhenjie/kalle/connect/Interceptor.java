// Stand-in for Kalle (com.yanzhenjie.kalle.connect): a step in the chain every request goes through.
package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

/**
 * Sees the request, passes it on with chain.proceed and returns the response. The configured
 * interceptors run in the order they were added, before the connection.
 */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;
}
