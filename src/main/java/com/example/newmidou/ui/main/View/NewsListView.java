/*
 * Callbacks receiving a NewsListDto page, follow and Parise results with the position they
 * concern, and a created tutorial order.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.order.CreatTutorialOrderBean;
import com.norsarix.library.base.BaseView;

public interface NewsListView extends BaseView {

    void showNewsListDto(NewsListDto newsListDto);
    void showFollow(Basemodel basemodel, int positon);
    void showParise(Basemodel basemodel, int positon);
    void showCreatTutori(CreatTutorialOrderBean creatTutorialOrderBean);
}
