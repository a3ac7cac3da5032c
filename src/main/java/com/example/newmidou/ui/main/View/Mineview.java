/*
 * Callbacks receiving MineUser data, one for the user's info and one for visits.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.user.MineUser;
import com.norsarix.library.base.BaseView;

public interface Mineview extends BaseView {
    void showUserInfo(MineUser mineUser);
    void showVisit(MineUser mineUser);
}
