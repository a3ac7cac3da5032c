// Stand-in for Kalle (com.yanzhenjie.kalle.exception): a request failure of one kind, as an IOException.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * No connection to the server within the connection timeout.
 */
public class ConnectTimeoutError extends IOException {

    public ConnectTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
