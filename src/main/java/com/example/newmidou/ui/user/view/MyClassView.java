package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutorCourse;
import com.norsarix.library.base.BaseView;

/**
 * One's courses and the result of deleting the row at position.
 */
public interface MyClassView extends BaseView {
    void showTutor(TutorCourse tutorCourse);
    void showDelete(Basemodel basemodel, int position);
}
