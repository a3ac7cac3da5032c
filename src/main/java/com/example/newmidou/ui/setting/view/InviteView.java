package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.InviteDto;
import com.norsarix.library.base.BaseView;

/**
 * Invitation info and the result of a withdrawal.
 */
public interface InviteView extends BaseView {
    void getInvitationCodeInfo(InviteDto dto);
    void showTixian(Basemodel basemodel);
}
