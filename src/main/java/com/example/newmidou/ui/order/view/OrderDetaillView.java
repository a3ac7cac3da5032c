/*
 * Callback for a single order's details and the outcome of deleting it, with no position.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.norsarix.library.base.BaseView;

public interface OrderDetaillView extends BaseView {
    void showOrderDetail(OrderDetail orderDetail);
    void showDeleteOrder(Basemodel basemodel);
}
