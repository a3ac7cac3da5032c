/*
 * Callbacks ForgetPasswordPresenter uses to report the code request and the password reset
 * results.
 */
package com.example.newmidou.ui.Login.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface ForgetPasswordView extends BaseView {
    void showSmsCode(Basemodel basemodel);
    void showForget(Basemodel basemodel);
}
