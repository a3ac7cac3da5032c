package com.example.newmidou.bean;

/** Reply of api/common/checkUpdate.json. */
public class DeviceVersionDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
