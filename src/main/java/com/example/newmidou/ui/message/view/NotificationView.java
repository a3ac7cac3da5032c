/*
 * Callbacks NotificationPresenter uses for its three requests: a message page, the delete response
 * with the caller's position, and one system message's details.
 */
package com.example.newmidou.ui.message.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.bean.notication.SystemDetailsDto;
import com.norsarix.library.base.BaseView;

public interface NotificationView extends BaseView {
    void showNotication(NotificationDto notificationDto);

    void removeSucc(Integer pos, Basemodel basemodel);

    void showDetails(SystemDetailsDto systemDetailsDto);
}
