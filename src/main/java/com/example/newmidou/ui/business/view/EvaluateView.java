/*
 * Callbacks for the evaluation screen: the submitted comment's reply and the loaded CommentOrder.
 */
package com.example.newmidou.ui.business.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.CommentOrder;
import com.norsarix.library.base.BaseView;

public interface EvaluateView extends BaseView {


    void showComment(Basemodel basemodel);

    void showLabel(CommentOrder commentOrder);

}
