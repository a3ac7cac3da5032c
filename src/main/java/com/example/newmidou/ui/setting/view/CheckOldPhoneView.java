package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TokenDto;
import com.norsarix.library.base.BaseView;

/**
 * Results of requesting a code for the current phone and of verifying it.
 */
public interface CheckOldPhoneView extends BaseView {
    void showCode(Basemodel basemodel);
    void showPhone(TokenDto dto);
}
