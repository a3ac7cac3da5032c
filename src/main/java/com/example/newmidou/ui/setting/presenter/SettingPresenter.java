/*
 * Presenter for the settings view that adds nothing to BasePresenter.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.ui.setting.view.SettingView;
import com.norsarix.library.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingView> {

}
