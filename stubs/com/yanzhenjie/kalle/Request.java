// Stand-in for Kalle (com.yanzhenjie.kalle): the request an interceptor sees (url, headers, params).
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: its url, its headers (names formatted as "Content-Type", so "sessionId" reads
 * "Sessionid") and its form params.
 */
public class Request {

    private final String mUrl;
    private final Map<String, List<String>> mHeaders;
    private final Map<String, List<Object>> mParams;

    Request(String url, Map<String, List<String>> headers, Map<String, List<Object>> params) {
        mUrl = url;
        mHeaders = headers;
        mParams = params;
    }

    public String url() {
        return mUrl;
    }

    public Map<String, List<String>> headers() {
        return mHeaders;
    }

    /**
     * A copy of the params, so changes to it leave the request as it is.
     */
    public Map<String, List<Object>> copyParams() {
        Map<String, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<Object>> entry : mParams.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /**
     * Each dash-separated part gets a capital first letter and lower case after it.
     */
    static String formatName(String name) {
        StringBuilder builder = new StringBuilder(name.length());
        boolean start = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            builder.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
            start = c == '-';
        }
        return builder.toString();
    }

    /**
     * Copies the headers with formatted names; values of names that differ only in case are joined.
     */
    static Map<String, List<String>> formatHeaders(Map<String, List<String>> headers) {
        Map<String, List<String>> formatted = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String name = formatName(entry.getKey());
            List<String> values = formatted.get(name);
            if (values == null) {
                values = new ArrayList<>();
                formatted.put(name, values);
            }
            values.addAll(entry.getValue());
        }
        return formatted;
    }
}
