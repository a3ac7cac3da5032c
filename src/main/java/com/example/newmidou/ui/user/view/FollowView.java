package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.FanceList;
import com.norsarix.library.base.BaseView;

/**
 * Followed users and the result of a follow change on the row at position.
 */
public interface FollowView extends BaseView {
    void showFollow(FanceList fanceList);
    void showBase(Basemodel basemodel, int position);
}
