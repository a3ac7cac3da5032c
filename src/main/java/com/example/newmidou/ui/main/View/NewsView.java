/*
 * Callback receiving the user's auth data as a MineUser.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.user.MineUser;
import com.norsarix.library.base.BaseView;

public interface NewsView extends BaseView {

    void showUserAuthDto(MineUser mineUser);
}
