/*
 * Callback that receives an OrderSkill list and the Basemodel reply to a commit action.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderSkill;
import com.norsarix.library.base.BaseView;

public interface OrderSkillView extends BaseView {
    void showOrderList(OrderSkill orderList);
    void showCommit(Basemodel basemodel);
}
