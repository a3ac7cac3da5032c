/*
 * Holds the playback list reply: a message and one DataDTO per recording with its owner, title,
 * video URL and purchase fields, all read through getters.
 */
package com.example.newmidou.bean.live;

import java.util.List;

/** Reply of api/home/getRoomPlaybackList.json: live playbacks. */
public class RecordList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * id is a long while userId is an int, so an id above the int range fits here but would
         * not fit in userId.
         */
        private long id;
        private int userId;
        private String avatar;
        private String title;
        private String videoUrl;
        /**
         * chargeStatus, price and isBuy arrive as separate fields with no rule tying them together
         * here, so a caller must read all three itself.
         */
        private int chargeStatus;
        private double price;
        private int isBuy;

        public long getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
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
    }
}
