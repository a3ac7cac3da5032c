/*
 * Shows a page in a ProgressWebView under the base title bar, driven by extras that open packs
 * into an Intent: a title, a URL or raw HTML string, and a flag for the bottom handle button.
 * onGetBundle copies those extras into fields, and init reads them to set the button's visibility,
 * a shortened title and the page load. Errors from the view interface are shown as toasts.
 */
package com.example.newmidou.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.ui.main.View.Webview;
import com.example.newmidou.ui.main.presenter.WebViewPresenter;
import com.example.newmidou.widget.ProgressWebView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.BGButton;

//WebView界面
public class WebViewActivity extends MBaseActivity<WebViewPresenter>
        implements Webview,View.OnClickListener {

    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.btn_handle)
    BGButton mBtnHandle;

    /**
     * These start as empty strings so init can call length() on the title even when no bundle
     * arrives.
     */
    private String titleStr = "";
    private String url = "";
    private boolean isShowHandle;

    /**
     * The keys written here must match the ones onGetBundle reads back.
     */
    public static void open(Context context, String title, String url,boolean isShowHandle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("isShowHandle", isShowHandle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initListener() {
        mBtnHandle.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if (CheckUtil.checkEqual("大神协议",titleStr)){

        }else if (CheckUtil.checkEqual("师父协议",titleStr)){

        }
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            titleStr = bundle.getString("title");
            url = bundle.getString("url");
            isShowHandle = bundle.getBoolean("isShowHandle");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (isShowHandle){
            mBtnHandle.setVisibility(View.VISIBLE);
        }else{
            mBtnHandle.setVisibility(View.GONE);
        }
        // Titles longer than six characters are cut and marked, so "abcdefghij" becomes
        // "abcdef...".
        if (titleStr.length()>6){
            setTitle(titleStr.substring(0,6)+"...");
        }else{
            setTitle(titleStr);
        }

        webView.defaultSetting();

        // Anything CheckUtil.checkURL accepts is fetched as a page. Any other text is rendered as
        // HTML markup with a null base URL, so relative links in it have nothing to resolve
        // against.
        if (CheckUtil.checkURL(url)||CheckUtil.checkURL(url)) {//判断是地址还是html
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message, String detailMessage, boolean isLogout) {
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }


}
