// Stand-in for Kalle (com.yanzhenjie.kalle.exception): a request failure of one kind, as an IOException.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * No network is available when the request starts.
 */
public class NetworkError extends IOException {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
