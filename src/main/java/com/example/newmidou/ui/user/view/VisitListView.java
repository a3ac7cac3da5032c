/*
 * One callback hands the loaded VisitList bean to a screen built on BaseView.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.VisitList;
import com.norsarix.library.base.BaseView;

/**
 * Visitors list.
 */
public interface VisitListView extends BaseView {
    void showVisitList(VisitList visitList);
}
