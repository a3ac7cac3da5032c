/*
 * Callbacks for a tutorial payment screen, each delivering one result bean: the balance, the paid
 * order, or the payment-password result.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.norsarix.library.base.BaseView;

public interface PayTutorialView extends BaseView {
    void showBanlance(BalanceDto balanceDto);
    void showPayOrder(PayOrder payOrder);
    void showPassWord(PayPassword payPassword);
}
