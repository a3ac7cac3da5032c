/*
 * The single callback GuidePresenter calls with a loaded system article.
 */
package com.example.newmidou.ui.Login.view;

import com.example.newmidou.bean.ArticleDto;
import com.norsarix.library.base.BaseView;

public interface GuideView extends BaseView {
    void showSystem(ArticleDto data);
}
