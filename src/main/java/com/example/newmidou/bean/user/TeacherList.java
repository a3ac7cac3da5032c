/*
 * Holds the master list reply: one DataDTO per master with user id, name, avatar, intro, sex and a
 * boolean flow flag, in the same layout as StudentList under master field names.
 */
package com.example.newmidou.bean.user;

import java.util.List;

/** Reply of api/home/getMyMasterList.json. */
public class TeacherList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int masterUserId;
        private String masterUserName;
        private String masterUserAvatar;
        private String masterIntro;
        private int sex;
        /**
         * A missing flow key reads false and a missing sex reads 0, so these defaults look like
         * real values.
         */
        private boolean flow;

        public int getMasterUserId() {
            return masterUserId;
        }

        public String getMasterUserName() {
            return masterUserName;
        }

        public String getMasterUserAvatar() {
            return masterUserAvatar;
        }

        public String getMasterIntro() {
            return masterIntro;
        }

        public int getSex() {
            return sex;
        }

        public boolean isFlow() {
            return flow;
        }
    }
}
