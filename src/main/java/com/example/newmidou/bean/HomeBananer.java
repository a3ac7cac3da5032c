package com.example.newmidou.bean;

/** Reply of api/home/getAd.json (banner ads). */
public class HomeBananer {
    private String message;

    public String getMessage() {
        return message;
    }
}
