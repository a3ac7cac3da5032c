/*
 * Holds the apprentice list reply: one DataDTO per apprentice with user id, name, avatar, intro,
 * sex and a boolean flow flag. It has the same layout as TeacherList, with apprentice fields in
 * place of master ones.
 */
package com.example.newmidou.bean.user;

import java.util.List;

/** Reply of api/home/getMyApprenticeList.json. */
public class StudentList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int apprenticeUserId;
        private String apprenticeUserName;
        private String apprenticeUserAvatar;
        private String apprenticeIntro;
        private int sex;
        /**
         * flow is read through isFlow() and is false when the reply omits it; sex is an int that
         * reads 0 in the same case.
         */
        private boolean flow;

        public int getApprenticeUserId() {
            return apprenticeUserId;
        }

        public String getApprenticeUserName() {
            return apprenticeUserName;
        }

        public String getApprenticeUserAvatar() {
            return apprenticeUserAvatar;
        }

        public String getApprenticeIntro() {
            return apprenticeIntro;
        }

        public int getSex() {
            return sex;
        }

        public boolean isFlow() {
            return flow;
        }
    }
}
