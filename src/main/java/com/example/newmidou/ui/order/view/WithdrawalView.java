/*
 * Receives WithdrawalPresenter's results: the balance and the withdrawal reply as a Basemodel.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface WithdrawalView extends  BaseView{
    void showBanlance(BalanceDto balanceDto);
    void showWithDraw(Basemodel basemodel);

}
