/*
 * Kalle interceptor that, when enabled, logs each outgoing request before passing it on. It logs
 * the URL, a masked session header when present, and the first value of each request parameter,
 * all as one error-level Log entry under the given tag. The request is forwarded unchanged whether
 * or not logging is on.
 */
package com.norsarix.library.http;

import android.util.Log;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoggerInterceptor implements Interceptor {

    private final String mTag;
    /**
     * Fixed at construction; when false the interceptor only forwards the request.
     */
    private final boolean isEnable;

    public LoggerInterceptor(String tag, boolean enable) {
        this.mTag = tag;
        this.isEnable = enable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (isEnable) {
            String url = request.url().toString();
            StringBuilder stringBuilder = new StringBuilder(String.format(" \nPrint Request: %1$s.", url));

            for (Map.Entry<String, List<String>> entry : request.headers().entrySet()) {
                String key = entry.getKey();
                // The match is case-sensitive against the header name as stored. The loop stops at
                // the first match, and no other headers are logged.
                if (key.equals("Sessionid")) {
                    // The session id is a credential, so only its presence is logged
                    stringBuilder.append(String.format("\n%1$s: %2$s ", key, "***"));
                    break;
                }
            }

            // The parameter map is copied again for each lookup below. A key with no values is
            // logged with an empty value, and only the first value of a multi-valued key appears.
            Set<String> keys = request.copyParams().keySet();
            if (keys.size() > 0) {
                stringBuilder.append("\n\u8bf7\u6c42\u53c2\u6570 : ");
            }
            for (String key : keys) {
                if (request.copyParams().get(key).size() > 0)
                    stringBuilder.append(String.format("\n%1$s: %2$s", key, request.copyParams().get(key).get(0).toString()));
                else
                    stringBuilder.append(String.format("\n%1$s: %2$s", key, ""));
            }

            Log.e(mTag, stringBuilder.toString());
        }
        // Called outside the enabled check, so logging never changes which request goes out.
        return chain.proceed(request);
    }
}
