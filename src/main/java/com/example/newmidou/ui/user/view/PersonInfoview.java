/*
 * Declares four callbacks, one per data set of a person page, each handing a loaded bean to a
 * screen that also fulfils the BaseView contract.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.norsarix.library.base.BaseView;

/**
 * A person page's profile, dynamics, skills and tutorials.
 */
public interface PersonInfoview extends BaseView {
    void showUserInfo(UserInfo userInfo);
    void showDynamicList(DynamicList dynamicList);
    void showUserAuthDto(UserAuthDto userAuthDto);
    void showTutorialist(Tutorialist tutorialist);
}
