/*
 * Presenter for InputIntroductionView that declares no members of its own; all behaviour comes
 * from BasePresenter.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.ui.user.view.InputIntroductionView;
import com.norsarix.library.base.BasePresenter;

public class InputIntroductionPresenter extends BasePresenter<InputIntroductionView> {
}
