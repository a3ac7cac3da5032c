/*
 * Holds the review-label reply as a list of DataDTO entries, each pairing an int id with a label
 * name string.
 */
package com.example.newmidou.bean.order;

import java.util.List;

/** Reply of api/user/getCommentStaticInfo.json: the labels a review can carry. */
public class CommentOrder {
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
        private String labelName;

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }
    }
}
