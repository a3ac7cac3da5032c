package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

/**
 * Results of uploading a new course and of editing one.
 */
public interface UplodClassView extends BaseView {
    void showUplod(Basemodel basemodel);
    void showEdit(Basemodel basemodel);
}
