/*
 * Callback receiving a SkillBean with the skills to display.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.user.SkillBean;
import com.norsarix.library.base.BaseView;

public interface MoreSkillView  extends BaseView {

    void showSkill(SkillBean skillBean);
}
