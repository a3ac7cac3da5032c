/*
 * Callback for a screen that receives a WalletList result.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.order.WalletList;
import com.norsarix.library.base.BaseView;

public interface DetailsTableView extends BaseView {
    void showWallet(WalletList walletList);
}
