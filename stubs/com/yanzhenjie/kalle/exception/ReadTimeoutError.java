// Stand-in for Kalle (com.yanzhenjie.kalle.exception): a request failure of one kind, as an IOException.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * The response did not arrive within the read timeout.
 */
public class ReadTimeoutError extends IOException {

    public ReadTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
