/*
 * Callback through which NotificationDymincPresenter delivers each fetched page of user messages.
 */
package com.example.newmidou.ui.message.view;

import com.example.newmidou.bean.notication.NotificationDto;
import com.norsarix.library.base.BaseView;

public interface NoticationDymicView extends BaseView {
    void showNotication(NotificationDto notificationDto);
}
