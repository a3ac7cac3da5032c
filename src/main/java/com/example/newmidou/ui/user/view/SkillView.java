/*
 * One callback hands the loaded UserAuthDto bean to a screen built on BaseView.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.UserAuthDto;
import com.norsarix.library.base.BaseView;

/**
 * A user's certified skills.
 */
public interface SkillView extends BaseView {
    void showUserAuthDto(UserAuthDto userAuthDto);
}
