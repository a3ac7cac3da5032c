package com.example.newmidou.ui.user.view;

import com.norsarix.library.base.BaseView;

/**
 * View of the nickname screen; NIckNamePresenter sends no requests.
 */
public interface NickNameview extends BaseView {
}
