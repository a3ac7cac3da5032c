package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

/**
 * Result of changing the password.
 */
public interface CheckOldPwdView extends BaseView {
    void commitSuccess(Basemodel model);
}
