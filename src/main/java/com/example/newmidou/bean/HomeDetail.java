/*
 * Wraps one master's skill page as a single flat data object. It holds profile fields, the skill's
 * text and media, pricing, counts, follow and purchase flags, and room fields. Only isFollow has a
 * setter, so it is the one value a caller can change on a held page. Everything else is read-only.
 */
package com.example.newmidou.bean;

/** Reply of api/home/getMasterDetail.json: one master's skill page. */
public class HomeDetail {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int authId;
        private int userId;
        private String nickname;
        private String avatar;
        private String intro;
        private String title;
        private String detailDescription;
        private String topImage;
        /**
         * detailPics is one String, not a list. This class does not split it, so any list format
         * is left to the caller.
         */
        private String detailPics;
        private String video;
        private String coverImage;
        private String shareUrl;
        private int chargeStatus;
        private double timesPrice;
        private int orderCount;
        private int commentCount;
        /**
         * isFollow and isBuy are primitive ints and read 0 when not filled.
         */
        private int isFollow;
        private int isBuy;
        /**
         * The room fields are independent values. roomId is an int while chatRoomId is a String,
         * so they are two different identifiers and cannot stand in for each other.
         */
        private int roomStatus;
        private int roomId;
        private String chatRoomId;
        private String pullUrl;

        public int getAuthId() {
            return authId;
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

        public String getIntro() {
            return intro;
        }

        public String getTitle() {
            return title;
        }

        public String getDetailDescription() {
            return detailDescription;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getDetailPics() {
            return detailPics;
        }

        public String getVideo() {
            return video;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }

        public double getTimesPrice() {
            return timesPrice;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * This changes only this held page. The follower count is not tracked here.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getPullUrl() {
            return pullUrl;
        }
    }
}
