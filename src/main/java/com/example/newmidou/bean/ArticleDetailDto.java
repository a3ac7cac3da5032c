/*
 * Wraps one article reply as a message plus one data object carrying its title and content. The
 * class has only getters, so a read object cannot be changed through it.
 */
package com.example.newmidou.bean;

/** Reply of api/user/getQuestionArticleDetail.json: one question-and-answer article. */
public class ArticleDetailDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Both fields stay null until the reply fills them, because no constructor or setter here
     * assigns them.
     */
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
