package com.example.newmidou.ui.live.util;

/**
 * One barrage row: the sender's id and shown name, the text, and the resolved colour of the name.
 */
public class TUIBarrageMsgEntity {
    public String userId;
    public String userName;
    public String content;
    public int color;

    public String getUserId() {
        return userId;
    }
}
