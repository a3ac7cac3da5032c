/*
 * Holds one system message's detail reply: a message string and a DataDTO with the title and
 * content, each null when the reply omits it.
 */
package com.example.newmidou.bean.notication;

/** Reply of api/home/getSystemMessageDetail.json. */
public class SystemDetailsDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
