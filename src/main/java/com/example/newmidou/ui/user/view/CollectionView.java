package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CollectInfoDto;
import com.norsarix.library.base.BaseView;

/**
 * Collected items and the results of follow, uncollect and like; position names the list row.
 */
public interface CollectionView extends BaseView {
    void showCollectList(CollectInfoDto dto);
    void showFollow(Basemodel basemodel, int position);
    void showCollect(Basemodel basemodel, int position);
    void showParise(Basemodel basemodel, int position);
}
