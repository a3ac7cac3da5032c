/*
 * Binds BasePresenter to NickNameview and adds no requests or state of its own.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.ui.user.view.NickNameview;
import com.norsarix.library.base.BasePresenter;

public class NIckNamePresenter extends BasePresenter<NickNameview> {
}
