/*
 * Wraps a list of banner ads, each holding an image, a title and a target url. Every field is
 * read-only, and the list is null unless filled.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getAd.json (banner ads). */
public class HomeBananer {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
