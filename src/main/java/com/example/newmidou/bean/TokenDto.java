/*
 * Holds the single token string returned by a phone change check, nested under data beside the
 * message; it is read-only and null when the reply gives none.
 */
package com.example.newmidou.bean;

/** Reply of the phone change checks (api/user/verifyChangePhone.json, verifyChangeNewPhone). */
public class TokenDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Returned exactly as received; nothing here keeps it between steps.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
