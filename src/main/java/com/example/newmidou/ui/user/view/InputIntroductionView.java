package com.example.newmidou.ui.user.view;

import com.norsarix.library.base.BaseView;

/**
 * View of the introduction screen; InputIntroductionPresenter sends no requests.
 */
public interface InputIntroductionView extends BaseView {
}
