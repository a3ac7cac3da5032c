package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.ReceivePushOrderDto;
import com.norsarix.library.base.BaseView;

/**
 * The order push setting and the result of changing it.
 */
public interface NotifiSettView extends BaseView {
    void showAcceptDispatch(ReceivePushOrderDto dto);
    void showChangeAcceptDispatch(Basemodel basemodel);
}
