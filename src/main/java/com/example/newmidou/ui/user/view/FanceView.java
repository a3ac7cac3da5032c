package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.FanceList;
import com.norsarix.library.base.BaseView;

/**
 * Fans list and the result of a follow change on the row at position.
 */
public interface FanceView extends BaseView {
    void showFollow(FanceList fanceList);
    void showBase(Basemodel basemodel, int position);
}
