/*
 * Declares the callbacks a news-detail screen exposes on top of BaseView. Collect, add-comment,
 * praise, follow and delete results each arrive as a Basemodel, while comments, tutorial orders
 * and the detail itself have their own beans.
 */
package com.example.newmidou.ui.News.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.NewsDetail;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.norsarix.library.base.BaseView;

public interface NewsDetailView extends BaseView {
    void showCollect(Basemodel basemodel);

    void showComment(Comment comment);

    void showAddComment(Basemodel basemodel);

    void showParise(Basemodel basemodel);

    void showFollow(Basemodel basemodel);

    void showCreatTutori(CreatTutorialOrderBean mCreatTutorialOrderBean);

    void showDelete(Basemodel basemodel);

    void showDetail(NewsDetail newsDetail);

}
