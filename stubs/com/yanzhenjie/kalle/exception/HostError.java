// Stand-in for Kalle (com.yanzhenjie.kalle.exception): a request failure of one kind, as an IOException.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * The host name of the URL cannot be resolved.
 */
public class HostError extends IOException {

    public HostError(String message, Throwable cause) {
        super(message, cause);
    }
}
