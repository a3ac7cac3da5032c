package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.user.StudentList;
import com.norsarix.library.base.BaseView;

/**
 * One's students and the result of a follow change on the row at position.
 */
public interface MyStudentView extends BaseView {
    void showStudent(StudentList studentList);
    void showBase(Basemodel basemodel, int position);
}
