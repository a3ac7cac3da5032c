package com.example.newmidou.bean;

/** Reply of api/user/saveAuth.json (real-name information sent). */
public class DepositOrderIdDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
