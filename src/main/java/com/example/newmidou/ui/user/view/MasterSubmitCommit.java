package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.MasterAuth;
import com.norsarix.library.base.BaseView;

/**
 * Results of submitting and modifying a skill certification, and the certification loaded for editing.
 */
public interface MasterSubmitCommit extends BaseView {
    void showAuditMaster(Basemodel basemodel);
    void showUpdataMaster(Basemodel basemodel);
    void showMasterAuth(MasterAuth masterAuth);
}
