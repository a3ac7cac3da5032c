/*
 * Callbacks for LoginPresenter; the presenter calls loginThirdError with deviceToken as the
 * OpeneId argument.
 */
package com.example.newmidou.ui.Login.view;

import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.Register;
import com.norsarix.library.base.BaseView;

public interface LoginView extends BaseView {
    void showSystem(ArticleDto data);
    void ShowLogin(Register data);
    void loginThirdError(String OpeneId,int thirdType);
}
