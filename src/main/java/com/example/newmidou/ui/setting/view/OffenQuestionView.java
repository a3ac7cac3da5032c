/*
 * Callbacks for a help screen, one for each request it makes.
 */
package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.QuestionDto;
import com.norsarix.library.base.BaseView;

/**
 * Frequent questions and one question's details.
 */
public interface OffenQuestionView extends BaseView {
    void showData(QuestionDto model);
    /**
     * Receives the article for one chosen question.
     */
    void showDetails(ArticleDetailDto model);
}
