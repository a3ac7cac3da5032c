package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.user.TeacherList;
import com.norsarix.library.base.BaseView;

/**
 * One's teachers and the result of a follow change on the row at position.
 */
public interface MyTeacherView extends BaseView {
    void showTeacher(TeacherList teacherList);
    void showBase(Basemodel basemodel, int position);
}
