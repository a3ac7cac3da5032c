package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicList;
import com.norsarix.library.base.BaseView;

/**
 * A user's dynamics and the results of delete and like; position names the list row.
 */
public interface DymincListView extends BaseView {
    void showDynamicList(DynamicList dynamicList);
    void showDelete(Basemodel basemodel, int position);
    void showParise(Basemodel basemodel, int position);
}
