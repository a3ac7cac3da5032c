/*
 * Binds a presenter to DynamicView without adding any requests or state.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.ui.main.View.DynamicView;
import com.norsarix.library.base.BasePresenter;

public class DynamicPresenter extends BasePresenter<DynamicView> {

}
