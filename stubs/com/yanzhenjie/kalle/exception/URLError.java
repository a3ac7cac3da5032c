// Stand-in for Kalle (com.yanzhenjie.kalle.exception): a request failure of one kind, as an IOException.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * The request URL cannot be parsed.
 */
public class URLError extends IOException {

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
