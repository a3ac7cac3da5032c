/*
 * Callback MessagePresenter uses to deliver the fetched unread-message count to its screen.
 */
package com.example.newmidou.ui.message.view;

import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.norsarix.library.base.BaseView;

public interface MessageView extends BaseView {
    void getUnReadMessageCount(UnReadOrderCountDto countDto);
}
