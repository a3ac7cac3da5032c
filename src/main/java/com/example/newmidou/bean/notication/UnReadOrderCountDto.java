package com.example.newmidou.bean.notication;

/** Reply of api/user/getUnReadMessageCount.json. */
public class UnReadOrderCountDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
