package com.example.newmidou.bean;

/** Reply of the calls that return no data: message is "ok" on success. */
public class Basemodel {
    private String message;

    public String getMessage() {
        return message;
    }
}
