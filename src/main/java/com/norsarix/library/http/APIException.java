package com.norsarix.library.http;

/**
 * Failure of a request: the server's status (or -1000/-1001 for failures found on the client), the
 * server's data if any, and the message to show.
 */
public class APIException extends Exception {

    private final String code;
    private final String data;

    public APIException(String code, String message) {
        this(code, null, message);
    }

    public APIException(String code, String data, String message) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
