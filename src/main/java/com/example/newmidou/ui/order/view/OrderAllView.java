/*
 * Callback for an OrderSkill order list and a delete result tagged with its list position.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderSkill;
import com.norsarix.library.base.BaseView;

public interface OrderAllView extends BaseView {
    void showOrderList(OrderSkill orderList);
    void showDeleteOrder(Basemodel basemodel,int position);
}
