package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

/**
 * Result of sending a complaint.
 */
public interface ComplaintView extends BaseView {
    void showComplaint(Basemodel model);
}
