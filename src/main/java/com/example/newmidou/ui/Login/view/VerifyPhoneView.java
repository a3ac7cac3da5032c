/*
 * Callbacks for VerifyPhonePresenter; ShowgRegist receives both phone and third-party registration
 * results.
 */
package com.example.newmidou.ui.Login.view;

import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Register;
import com.norsarix.library.base.BaseView;

public interface VerifyPhoneView extends BaseView {
    void showSystem(ArticleDto data);
    void showSmsCode(Basemodel basemodel);
    void ShowgRegist(Register data);
}
