/*
 * Receives RefundDetailPresenter's results: the order details, the arbitration reply and the
 * cancel-refund reply.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.norsarix.library.base.BaseView;

public interface RefundDetailView extends BaseView {
    void showOrderDetail(OrderDetail orderDetail);
    void showRefundAritication(Basemodel basemodel);
    void showRefundorder(Basemodel basemodel);
}
