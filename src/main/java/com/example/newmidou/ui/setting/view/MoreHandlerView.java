package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.norsarix.library.base.BaseView;

/**
 * The system article and the latest app version.
 */
public interface MoreHandlerView extends BaseView {
    void showSystem(ArticleDto dto);
    void showDevice(DeviceVersionDto dto);
}
