/*
 * Declares an empty presenter typed to Webview that relies entirely on inherited BasePresenter
 * behaviour.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.ui.main.View.Webview;
import com.norsarix.library.base.BasePresenter;

public class WebViewPresenter extends BasePresenter<Webview> {
}
