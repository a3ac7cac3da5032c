package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.MyTutorialsList;
import com.norsarix.library.base.BaseView;

/**
 * One's own tutorials and the results of like and delete; position names the list row.
 */
public interface MyNewsView extends BaseView {
    void showMyNewsList(MyTutorialsList list);
    void showParise(Basemodel basemodel, int position);
    void showDelete(Basemodel basemodel, int position);
}
