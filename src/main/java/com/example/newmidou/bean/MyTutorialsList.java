/*
 * Wraps the signed-in user's list of tutorials. Each entry holds an id, a type, a title, a cover,
 * a url, an author name, a time, counts and a praise flag. Only praiseCount and isPraise have
 * setters, for updating a held entry in place.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/user/getMyTutorialsList.json for the signed-in user. */
public class MyTutorialsList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private int articleInfoType;
        private String title;
        private String coverImg;
        private String url;
        private String userNickname;
        /**
         * createTime is a long, so millisecond-sized values fit.
         */
        private long createTime;
        private int readCount;
        private int commentCount;
        private int praiseCount;
        /**
         * The field is a boolean named isPraise, so its accessors are getIsPraise and setIsPraise
         * rather than isPraise(). It starts as false.
         */
        private boolean isPraise;

        public int getId() {
            return id;
        }

        public int getArticleInfoType() {
            return articleInfoType;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getUrl() {
            return url;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * This changes only this held entry. Adjust the count together with setIsPraise, for
         * example 9 to 10 when it is set to true.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }
    }
}
