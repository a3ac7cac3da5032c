/*
 * Callbacks MoreCommentPresenter uses for the reply list, deletion and posting; showComment here
 * takes a SecondDynamicCommonDto.
 */
package com.example.newmidou.ui.Dyminc.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.norsarix.library.base.BaseView;

public interface MoreCommentView extends BaseView {
    void showComment(SecondDynamicCommonDto comment);
    void showDelete(Basemodel basemodel);
    void showAddComment(Basemodel basemodel);
}
