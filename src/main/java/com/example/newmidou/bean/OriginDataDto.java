package com.example.newmidou.bean;

/** The raw user info of a third-party sign-in; WeChat's carries the unionid. */
public class OriginDataDto {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
