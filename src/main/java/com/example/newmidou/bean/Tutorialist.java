/*
 * Holds the decoded list of a user's tutorials: data is the list itself and each entry is a flat
 * record with the ids, author nickname, type, title, cover, address, time, the three counters, the
 * charge status and amount, and the buy and praise state. The praise count, the praise flag and
 * dialog have setters, so a list screen can change one row in place after the user praises it and
 * redraw that row without fetching the list again.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/user/getMyTutorialsList.json listing a user's tutorials. */
public class Tutorialist {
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
        private int userId;
        private String userNickname;
        /**
         * These ints read 0 when the reply leaves them out.
         */
        private int articleInfoType;
        private String title;
        private String coverImg;
        private String url;
        private String address;
        private long createTime;
        private int readCount;
        private int commentCount;
        private int praiseCount;
        private int chargeStatus;
        /**
         * A double, so sums can show binary rounding; format before display.
         */
        private double chargeAmount;
        private int isBuy;
        /**
         * A boolean here, while the other article beans hold an int isPraise, so code shared with
         * them has to convert between the two.
         */
        private boolean praise;
        private boolean dialog;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNickname() {
            return userNickname;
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
         * Plain overwrite with no bounds check; the caller works out the new value, for example 3
         * becoming 4 after a praise.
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

        public boolean isPraise() {
            return praise;
        }

        /**
         * Changes only this in-memory row; keep it in step with setPraiseCount so the flag and the
         * count agree.
         */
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
