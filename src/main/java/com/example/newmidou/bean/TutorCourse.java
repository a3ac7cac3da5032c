/*
 * Holds the decoded list of a master's courses: data is the list itself and each course keeps its
 * id, title, video address, cover image, a duration held as text and a charge status. Every field
 * is read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getTutorCourse.json: a master's courses. */
public class TutorCourse {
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
        private String title;
        private String video;
        private String coverImage;
        /**
         * Text rather than a number, so any arithmetic on it needs parsing first.
         */
        private String duration;
        /**
         * An int that reads 0 when the reply leaves it out, so 0 cannot be told apart from a
         * missing value.
         */
        private int chargeStatus;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDuration() {
            return duration;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }
    }
}
