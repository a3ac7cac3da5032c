package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.norsarix.library.base.BaseView;

/**
 * Skill categories, and the results of cancelling a certification and of checking a skill.
 */
public interface MasterAuthView extends BaseView {
    void showGameClassify2(GameClassifyDto2 gameClassifyDto);
    void showDelete(Basemodel basemodel, int position);
    void showMaster(Basemodel basemodel, int position);
}
