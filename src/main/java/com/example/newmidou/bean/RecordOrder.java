/*
 * Holds the decoded list of bought live playbacks: data is the list itself, and each entry keeps
 * the playback id, title, video address, price and creation time. There are no setters, so these
 * entries are read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/order/getOrderPlaybackList.json: bought live playbacks. */
public class RecordOrder {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private long id;
        private String title;
        /**
         * The address to stream the bought playback from, returned exactly as the reply gave it.
         */
        private String videoUrl;
        /**
         * A double, so amounts can carry binary rounding error; format before display.
         */
        private double price;
        /**
         * A long here, while the tutorial orders bean keeps its creation time as text, so the two
         * cannot be merged into one list without converting one of them.
         */
        private long createTime;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public double getPrice() {
            return price;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
