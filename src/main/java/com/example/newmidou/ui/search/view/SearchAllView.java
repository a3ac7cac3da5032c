/*
 * Callbacks through which the search presenter delivers its three results; error messages arrive
 * through the inherited BaseView methods.
 */
package com.example.newmidou.ui.search.view;

import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.norsarix.library.base.BaseView;

public interface SearchAllView extends BaseView {
    void showSearch(SearchHome homeBean);

    void showMoreSkill(SearchRecommed searchRecommed);

    void showNewsList(NewsListDto listDto);

}
