/*
 * Callback a feedback screen receives with the server's reply to its submission.
 */
package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

/**
 * Result of sending feedback.
 */
public interface FeelBackView extends BaseView {
    void commitSuccess(Basemodel model);
}
