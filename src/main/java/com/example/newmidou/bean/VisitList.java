/*
 * Holds the decoded list of visitors to a user's page: data is the list itself and each entry
 * keeps the visited user's id, the visitor's id, name, image, intro and sex, a count and an update
 * time held as text. All values are read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getFollowFansVisit.json for visitors. */
public class VisitList {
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
         * The visited user; the visitor is visitorId below, so link to a profile with that one.
         */
        private int userId;
        private int visitorId;
        private String visitorName;
        private String visitorImg;
        private String intro;
        private int sex;
        /**
         * An int that reads 0 when the reply leaves it out.
         */
        private int count;
        /**
         * Text, so sorting on it sorts characters, not times.
         */
        private String updateTime;

        public int getUserId() {
            return userId;
        }

        public int getVisitorId() {
            return visitorId;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public String getVisitorImg() {
            return visitorImg;
        }

        public String getIntro() {
            return intro;
        }

        public int getSex() {
            return sex;
        }

        public int getCount() {
            return count;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
