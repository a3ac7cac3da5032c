/*
 * Holds one decoded article-list reply: the outer object keeps the message and a DataDTO whose
 * only content is the list of article entries. Each entry is a flat record, lighter than the
 * detail bean, with articleUrl instead of url, price instead of chargeAmount and isFlow instead of
 * isFollow. The read count, praise count, the buy, follow and praise flags and dialog have
 * setters, so a list screen can patch one row in place, for example after the user praises or buys
 * an item, and redraw it without fetching the list again.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/info/getArticleInfoList.json and api/info/getInformationLike.json. */
public class NewsListDto {
    private String message;
    /**
     * Left null when nothing fills it; getData().getArticleInfoList() must be checked level by
     * level.
     */
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Returned as the same list object, so adding or removing entries through the getter
         * changes this reply too.
         */
        private List<ArticleInfoListDTO> articleInfoList;

        public List<ArticleInfoListDTO> getArticleInfoList() {
            return articleInfoList;
        }

        public static class ArticleInfoListDTO {
            /**
             * An Integer rather than an int, so it can be null; assigning getId() to an int
             * unboxes it and throws NullPointerException when it is null.
             */
            private Integer id;
            private int userId;
            private String nickname;
            private String avatar;
            private int masterAuthId;
            private int articleInfoType;
            private String title;
            private String coverImg;
            private String articleUrl;
            private String address;
            private long createTime;
            private int readCount;
            private int commentCount;
            private int praiseCount;
            private int chargeStatus;
            /**
             * A double, so prices like 0.1 + 0.2 can add up to 0.30000000000000004; round before
             * display.
             */
            private double price;
            private int isBuy;
            /**
             * The int flags read as 0 when the reply leaves them out, so 0 must be treated as
             * unset rather than as a real answer.
             */
            private int isFlow;
            private int isPraise;
            private boolean dialog;

            public Integer getId() {
                return id;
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

            public int getMasterAuthId() {
                return masterAuthId;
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

            public String getArticleUrl() {
                return articleUrl;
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

            /**
             * Plain overwrite with no range check; for example a caller adds 1 to getReadCount()
             * and stores the result here.
             */
            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public double getPrice() {
                return price;
            }

            public int getIsBuy() {
                return isBuy;
            }

            /**
             * Changes only this in-memory row, which lets a screen mark the item as bought without
             * reloading.
             */
            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public int getIsFlow() {
                return isFlow;
            }

            public void setIsFlow(int isFlow) {
                this.isFlow = isFlow;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public boolean isDialog() {
                return dialog;
            }

            public void setDialog(boolean dialog) {
                this.dialog = dialog;
            }
        }
    }
}
