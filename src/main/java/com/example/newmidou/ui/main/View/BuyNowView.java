/*
 * Callbacks for a purchase screen, receiving a created pay order, a pay-password result and a
 * balance DTO.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.norsarix.library.base.BaseView;

public interface BuyNowView extends BaseView {
    void showPayOrder(PayOrder payOrder);
    void showPassWord(PayPassword payPassword);
    void showBanlance(BalanceDto balanceDto);
}
