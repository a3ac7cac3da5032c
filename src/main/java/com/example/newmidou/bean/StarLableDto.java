/*
 * Holds a master's review summary: data keeps one overall score and a list of labels, each with
 * its id, name and how many reviews used it. All values are read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getCommentInfo.json: a master's score and review labels. */
public class StarLableDto {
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
         * An Integer, so it is null when the reply has no score, and unboxing it into an int then
         * throws NullPointerException.
         */
        private Integer commentScore;
        /**
         * Null rather than empty when there are no labels.
         */
        private List<CommentInfoDTO> commentInfo;

        public Integer getCommentScore() {
            return commentScore;
        }

        public List<CommentInfoDTO> getCommentInfo() {
            return commentInfo;
        }

        public static class CommentInfoDTO {
            private int labelId;
            private String labelName;
            /**
             * A count for this label alone; the labels are not summed anywhere here.
             */
            private int commentCount;

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public int getCommentCount() {
                return commentCount;
            }
        }
    }
}
