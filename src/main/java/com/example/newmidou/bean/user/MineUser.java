/*
 * Holds the profile reply that two endpoints share: nickname, avatar, two status ints, and fan,
 * follow, collect and generic counts. Because one class serves both replies, any field an endpoint
 * omits reads null or 0.
 */
package com.example.newmidou.bean.user;

/** Reply of api/user/getPersonalCenterInfo.json and api/home/getVisitorCount.json. */
public class MineUser {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String nickname;
        private String avatar;
        private int authStatus;
        private int isAudit;
        private int fansCount;
        private int followCount;
        private int collectCount;
        /**
         * count is separate from the three named counters; when a reply fills only this one, the
         * others read 0.
         */
        private int count;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public int getIsAudit() {
            return isAudit;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getCount() {
            return count;
        }
    }
}
