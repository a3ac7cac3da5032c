package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.user.MineUser;
import com.norsarix.library.base.BaseView;

/**
 * The personal center info that the certification screen reads its states from.
 */
public interface AuthSkillView extends BaseView {
    void showUserAuthDto(MineUser mineUser);
}
