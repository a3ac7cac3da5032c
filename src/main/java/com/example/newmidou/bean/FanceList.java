/*
 * Wraps a list of users for the follow and fan lists, each with an id, name, avatar, intro, a sex
 * code and a follow flag. Every field is read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getFollowFansVisit.json for follows and fans. */
public class FanceList {
    private String message;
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
        private String intro;
        private int sex;
        /**
         * follow has no setter, so a held entry cannot change its follow state. The list has to be
         * read again to see a new value.
         */
        private int follow;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public int getSex() {
            return sex;
        }

        public int getFollow() {
            return follow;
        }
    }
}
