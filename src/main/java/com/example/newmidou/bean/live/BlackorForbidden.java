/*
 * Holds the decoded list of muted or blacklisted users of a room, in the same id, nickname and
 * avatar shape as the administrator list; everything is read-only.
 */
package com.example.newmidou.bean.live;

import java.util.List;

/** Reply of api/home/muteBlackList.json: the muted or blacklisted users of a room. */
public class BlackorForbidden {
    private String message;
    /**
     * Null rather than empty when the reply carries no list, so check it before looping.
     */
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int userId;
        private String nickname;
        private String avatar;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
