/*
 * Single callback through which ReleaseDymincPresenter returns the server response after
 * publishing.
 */
package com.example.newmidou.ui.Dyminc.view;

import com.example.newmidou.bean.Basemodel;
import com.norsarix.library.base.BaseView;

public interface ReleaseDymincView extends BaseView {
    void showRelease(Basemodel basemodel);
}
