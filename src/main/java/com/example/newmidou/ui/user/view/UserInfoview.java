package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.UserInfo;
import com.norsarix.library.base.BaseView;

/**
 * Profile loaded by UserInfoPresenter and the result of each single-field update.
 */
public interface UserInfoview extends BaseView {
    void showUserInfo(UserInfo infoDto);
    void showHradurl(Basemodel basemodel);
    void showNickname(Basemodel basemodel);
    void showSex(Basemodel basemodel);
    void showAddress(Basemodel basemodel);
    void showIntro(Basemodel basemodel);
}
