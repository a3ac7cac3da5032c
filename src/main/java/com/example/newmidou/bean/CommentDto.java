/*
 * Wraps a reply listing a master's reviews, where each review holds the reviewer's name and
 * avatar, a star rating, the text and a time. All fields are read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getComment.json: the reviews of a master. */
public class CommentDto {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String nickname;
        private String avatar;
        /**
         * star is a boxed Integer and can be null. Unboxing it into an int without a check throws
         * NullPointerException.
         */
        private Integer star;
        private String content;
        /**
         * createTime is a String here rather than a number, so it is kept exactly as the reply
         * sends it and is never parsed.
         */
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
