/*
 * Callback for an OrderListDto list; the position sent with a delete result identifies which row
 * it concerns.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.OrderListDto;
import com.norsarix.library.base.BaseView;

public interface OrderCenterView extends BaseView {
    void showOrderList(OrderListDto orderListDto);
    void showDeleteOrder(Basemodel basemodel,int position);
}
