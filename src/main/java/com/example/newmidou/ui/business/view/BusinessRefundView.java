/*
 * Callbacks for the refund screen: loaded order details, and the server's reply to a refund
 * decision.
 */
package com.example.newmidou.ui.business.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.norsarix.library.base.BaseView;

public interface BusinessRefundView extends BaseView {


    void showOrderDetail(OrderDetail orderDetail);

    void showCommit(Basemodel basemodel);
}
