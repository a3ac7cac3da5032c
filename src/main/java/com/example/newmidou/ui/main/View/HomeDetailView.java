/*
 * Callbacks for the home detail screen, receiving tutor courses, the detail itself, a follow
 * result with its position, a play-record result, comments and star labels, each as its own DTO.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CommentDto;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.StarLableDto;
import com.example.newmidou.bean.TutorCourse;
import com.norsarix.library.base.BaseView;

/**
 * 首页详情
 */
public interface HomeDetailView extends BaseView {
    void showTutor(TutorCourse tutorCourse);
    void showHomeDetail(HomeDetail homeDetail);
    void showFollow(Basemodel basemodel,int position);
    void showplayRecord(Basemodel basemodel);
    void showComment(CommentDto commentDto);
    void showStarLable(StarLableDto starLableDto);
}
