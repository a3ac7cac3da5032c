/*
 * Wraps one system article reply as a message plus one data object holding the article's name and
 * content. The class has only getters and no defaults.
 */
package com.example.newmidou.bean;

/** Reply of api/user/getSystemArticle.json: a system article (agreement, policy). */
public class ArticleDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * articleName and content are the only fields kept for an article. Nothing here checks them
     * for null, so callers must.
     */
    public static class DataDTO {
        private String articleName;
        private String content;

        public String getArticleName() {
            return articleName;
        }

        public String getContent() {
            return content;
        }
    }
}
