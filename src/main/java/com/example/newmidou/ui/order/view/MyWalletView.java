/*
 * Callback that receives the wallet balance as a BalanceDto.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.BalanceDto;
import com.norsarix.library.base.BaseView;

public interface MyWalletView extends BaseView {
    void showBanlance(BalanceDto balanceDto);
}
