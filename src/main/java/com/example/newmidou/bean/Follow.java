/*
 * Wraps a reply that carries only a message and no data.
 */
package com.example.newmidou.bean;

/** Reply of api/info/followUser.json. */
public class Follow {
    private String message;

    public String getMessage() {
        return message;
    }
}
