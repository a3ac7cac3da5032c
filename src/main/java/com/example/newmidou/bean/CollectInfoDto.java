/*
 * Wraps a reply holding a list of collected articles, where each entry pairs article data with its
 * author's data and a few flags. Most fields are read-only. Only praiseCount, isFollow, praise and
 * dialog have setters, so those four are the values a caller can change in place on a held entry.
 * Nothing in the class sends such a change anywhere.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/user/getMyCollectInfoList.json: the articles the user collected. */
public class CollectInfoDto {
    private String message;
    /**
     * Nothing here gives the list a default, so it is null unless filled from the reply. Check it
     * before iterating.
     */
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * articleId is a boxed Integer while the other ids are int. It can therefore be null, and
         * unboxing a null into an int throws NullPointerException, whereas a missing int field
         * reads as 0.
         */
        private Integer articleId;
        private int articleType;
        private String articleUrl;
        private String title;
        private String coverImg;
        private String address;
        /**
         * publishTime is a long, so values above int's 2147483647, such as a millisecond count,
         * fit without overflow.
         */
        private long publishTime;
        private int readCount;
        private int commentCount;
        private int praiseCount;
        private int chargeStatus;
        private double chargeAmount;
        private int isBuy;
        private int isExist;
        private int isFollow;
        private int masterAuthId;
        private int userId;
        private String nickname;
        private String avatar;
        /**
         * praise and dialog are primitive booleans and start as false. Their getters use the isX
         * form, so praise is read with isPraise().
         */
        private boolean praise;
        private boolean dialog;

        public Integer getArticleId() {
            return articleId;
        }

        public int getArticleType() {
            return articleType;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getAddress() {
            return address;
        }

        public long getPublishTime() {
            return publishTime;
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
         * This changes only this held entry. Nothing here keeps the count in step with praise, so
         * a caller that toggles praise must also move the count itself, for example from 5 to 6
         * when praise goes from false to true.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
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

        public int getIsExist() {
            return isExist;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getMasterAuthId() {
            return masterAuthId;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public boolean isDialog() {
            return dialog;
        }

        public void setDialog(boolean dialog) {
            this.dialog = dialog;
        }
    }
}
