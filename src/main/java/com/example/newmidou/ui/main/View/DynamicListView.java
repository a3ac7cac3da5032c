/*
 * Callbacks receiving a DynamicListDto page plus follow and Parise results, each with the position
 * it applies to.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.norsarix.library.base.BaseView;

public interface DynamicListView  extends BaseView {

    void showDynamicList(DynamicListDto dynamicListDto);
    void showFollow(Basemodel basemodel,int positon);
    void showParise(Basemodel basemodel,int positon);
}
