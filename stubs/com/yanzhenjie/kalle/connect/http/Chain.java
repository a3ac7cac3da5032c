// Stand-in for Kalle (com.yanzhenjie.kalle.connect.http): the rest of the interceptor chain.
package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;

import java.io.IOException;

/**
 * What an interceptor calls to go on: proceed runs the next interceptor, and the last one sends the
 * request.
 */
public interface Chain {

    Request request();

    Response proceed(Request request) throws IOException;
}
