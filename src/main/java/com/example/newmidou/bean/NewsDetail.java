/*
 * Holds one decoded article-detail reply as three nested levels: the outer object keeps the
 * message text and a DataDTO, which keeps the article record and a list of strings under
 * buyAvatar. Nothing here fetches or parses anything, and each getter hands back the stored value
 * as is, so a list returned here is the same object the field holds and changing it changes this
 * reply. Only the praise count, the praise, collect and follow flags and dialog have setters, so a
 * screen can update those in place after a user action without loading the reply again.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/info/getArticleInfoDetails.json: one article or tutorial. */
public class NewsDetail {
    private String message;
    /**
     * Left null when nothing fills it, so a caller going through getData().getArticleInfoDetails()
     * has to check each level before reading the article.
     */
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private ArticleInfoDetailsDTO articleInfoDetails;
        /**
         * No empty list is set by default, so this is null when the reply leaves it out.
         */
        private List<String> buyAvatar;

        public ArticleInfoDetailsDTO getArticleInfoDetails() {
            return articleInfoDetails;
        }

        public List<String> getBuyAvatar() {
            return buyAvatar;
        }

        public static class ArticleInfoDetailsDTO {
            private long userId;
            private String nickname;
            private String avatar;
            private int masterAuthId;
            private int articleInfoType;
            private String title;
            private String content;
            private String coverImg;
            private String url;
            private String shareUrl;
            private String address;
            private long createTime;
            private int readCount;
            private int commentCount;
            private int praiseCount;
            private int peoples;
            private int chargeStatus;
            /**
             * A double, so sums of amounts can carry binary rounding (0.1 + 0.2 gives
             * 0.30000000000000004); format before showing it.
             */
            private double chargeAmount;
            /**
             * These four flags are ints, not booleans, so callers compare numbers, and a flag the
             * reply leaves out reads as 0.
             */
            private int isBuy;
            private int isCollect;
            private int isFollow;
            private int isPraise;
            private boolean dialog;

            public long getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getMasterAuthId() {
                return masterAuthId;
            }

            public int getArticleInfoType() {
                return articleInfoType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getUrl() {
                return url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getAddress() {
                return address;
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
             * Overwrites the count without any bounds check; the caller works out the new value,
             * for example 5 becoming 6 after a praise.
             */
            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getPeoples() {
                return peoples;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public double getChargeAmount() {
                return chargeAmount;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public int getIsCollect() {
                return isCollect;
            }

            /**
             * Like the other setters here, this only changes this object in memory and sends
             * nothing back to the server.
             */
            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public void setDialog(boolean dialog) {
                this.dialog = dialog;
            }
        }
    }
}
