package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

/**
 * Results of requesting the pay SMS code and of setting the pay password.
 */
public interface VerifyPayView extends BaseView {
    void commitSuccess(Basemodel basemodel);
    void showPay(Basemodel basemodel);
}
