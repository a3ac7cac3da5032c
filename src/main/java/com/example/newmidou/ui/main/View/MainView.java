/*
 * Callbacks for the main screen, receiving an unread order count DTO and a device version DTO.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.norsarix.library.base.BaseView;

public interface MainView extends BaseView {

    void getUnReadMessageCount(UnReadOrderCountDto unReadOrderCountDto);
    void checkVersion(DeviceVersionDto versionDto);
}
