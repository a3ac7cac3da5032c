package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.DepositOrderIdDto;
import com.norsarix.library.base.BaseView;

/**
 * Result of submitting the real-name certification.
 */
public interface MasterSubmitAuthInfo extends BaseView {
    void showMasterSubmitAuthInfo(DepositOrderIdDto depositOrderIdDto);
}
