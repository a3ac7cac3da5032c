/*
 * Callbacks that DymincDetailPresenter invokes, one per request type, and only while the view is
 * attached; errors arrive through showErrorMessage, inherited from BaseView.
 */
package com.example.newmidou.ui.Dyminc.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.DynamicDetailDto;
import com.norsarix.library.base.BaseView;

public interface DymincDetailCView extends BaseView {
    void showDymincDetail(DynamicDetailDto dynamicDetailDto);
    void showComment(Comment comment);
    void showDelete(Basemodel basemodel);
    void showAddComment(Basemodel basemodel);
    void showParise(Basemodel basemodel);
    void showFollow(Basemodel basemodel);
}
