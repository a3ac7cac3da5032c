/*
 * Callback that receives the server's Basemodel reply to a refund request.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface OrderRefundView extends BaseView {
    void showOrderRefund(Basemodel basemodel);
}
