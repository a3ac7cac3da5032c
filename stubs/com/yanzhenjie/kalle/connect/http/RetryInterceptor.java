// Stand-in for Kalle (com.yanzhenjie.kalle.connect.http): sends a failed request again.
package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;

/**
 * Proceeds again after an IOException, up to count more times, then throws the last exception.
 */
public class RetryInterceptor implements Interceptor {

    private final int mCount;

    public RetryInterceptor(int count) {
        mCount = count;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int retries = 0;
        while (true) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                if (retries >= mCount) {
                    throw e;
                }
                retries++;
            }
        }
    }
}
