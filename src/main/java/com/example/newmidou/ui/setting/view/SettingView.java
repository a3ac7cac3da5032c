package com.example.newmidou.ui.setting.view;

import com.norsarix.library.base.BaseView;

/**
 * View of the settings screen; SettingPresenter sends no requests.
 */
public interface SettingView extends BaseView {
}
