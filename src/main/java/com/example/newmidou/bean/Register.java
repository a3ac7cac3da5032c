/*
 * Holds the reply shared by login, phone registration and third-party sign-in. Besides the message
 * it keeps a status string, and under data the account's id, session id, user signature, nickname,
 * avatar, phone, authentication status and user number. All fields are read-only, so code that
 * keeps the session after sign-in has to copy these values out.
 */
package com.example.newmidou.bean;

/** Reply of login and registration (api/user/login.json, registrationPhone, thirdLogin, thirdCompleteRegister). */
public class Register {
    private String message;
    /**
     * One of only two beans here with a status string beside the message, so callers can test the
     * outcome without reading data.
     */
    private String status;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        /**
         * These two strings are handed back exactly as received; nothing here stores them
         * anywhere.
         */
        private String sessionId;
        private String userSig;
        private String nickname;
        private String avatar;
        private String phone;
        /**
         * An int that reads 0 when the reply leaves it out.
         */
        private int authStatus;
        private String userNo;

        public int getId() {
            return id;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUserSig() {
            return userSig;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getUserNo() {
            return userNo;
        }
    }
}
