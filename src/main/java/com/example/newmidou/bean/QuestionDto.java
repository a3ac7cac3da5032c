/*
 * Holds the decoded list of question articles as bare id and title pairs; data is the list itself
 * and both levels are read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/user/getQuestionArticleList.json. */
public class QuestionDto {
    private String message;
    /**
     * Null rather than empty when the reply carries no list.
     */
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

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
