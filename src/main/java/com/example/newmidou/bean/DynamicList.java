/*
 * Wraps one user's list of dynamics. Each entry holds the author's name, time, place, content,
 * media fields and counts. Entries carry no userId or isFollow, so they cannot tell whose follow
 * state applies. Only praiseCount and isPraise have setters.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getPersonalDynamicList.json: the dynamics of one user. */
public class DynamicList {
    private String message;
    /**
     * The list has no default and is null unless the reply fills it.
     */
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int dynamicId;
        private String nickname;
        private String avatar;
        /**
         * createTime is a long, so millisecond-sized values fit.
         */
        private long createTime;
        private String address;
        private String content;
        private int dynamicType;
        private String url;
        private String thumbnail;
        private int praiseCount;
        private int commentCount;
        /**
         * isPraise is a plain int flag. This class defines no meaning for its values and writes
         * only what callers pass in.
         */
        private int isPraise;

        public int getDynamicId() {
            return dynamicId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public String getUrl() {
            return url;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * This changes only this held entry. A caller that toggles isPraise must also adjust the
         * count, for example 7 to 8.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }
    }
}
