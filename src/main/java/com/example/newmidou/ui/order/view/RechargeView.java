/*
 * Receives RechargePresenter's results: the price for an amount, and the placed order with its pay
 * type.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.RechargeDto;
import com.example.newmidou.bean.order.PayOrder;
import com.norsarix.library.base.BaseView;

public interface RechargeView extends BaseView {
    void showPrice(RechargeDto rechargeDto);
    void showRecharge(PayOrder orderDetail, int payType);
}
