/*
 * Callback for a pay flow: the pay-order reply, the wallet balance and the pay-password record,
 * the last two matching what PayOrderPresenter sends.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.PayPassword;
import com.norsarix.library.base.BaseView;

public interface PayOrderView extends BaseView {
    void showPayOrder(Basemodel orderDetailBean);
    void showBanlance(BalanceDto balanceDto);
    void showPassWord(PayPassword payPassword);
}
