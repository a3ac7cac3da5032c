/*
 * Shows a news item in a WebView, where the content passed in is either a URL or an HTML string.
 * open packs a title, URL, share data, a news id and a delete flag into a Bundle and starts the
 * activity for a result. onGetBundle copies these values into fields, and init relies on that: it
 * uses them to set the delete icon's visibility, a shortened title and the page content. Pages get
 * a JavaScript object named imagelistner, whose openImage method opens a full-screen image
 * preview. The back icon finishes the activity.
 */
package com.example.newmidou.ui.News.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.example.newmidou.R;
import com.example.newmidou.ui.main.View.Webview;
import com.example.newmidou.ui.main.presenter.WebViewPresenter;
import com.example.newmidou.widget.ProgressWebView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;

/**
 * Names WebViewPresenter as the presenter type for MBaseActivity.
 */
@CreatePresenter(presenter = WebViewPresenter.class)
public class NewsWebActivity extends MBaseActivity<WebViewPresenter> implements Webview {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Defaults that stay in place until onGetBundle copies in the launch values.
     */
    private String titleStr="";
    private String url="";
    private String shareUrl="";
    private String shareImage="";
    private long newsId;
    private boolean isShowDelete;
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String remarkModelList = (String) msg.obj;
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_news_web;
    }

    /**
     * The Bundle keys used here must match those read in onGetBundle. The launch uses request code
     * 1001.
     */
    public static void open(MBaseActivity activity, String title, String url, long newsId, boolean isShowDelete, String shareUrl, String shareImage) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareImage", shareImage);
        bundle.putBoolean("isShowDelete", isShowDelete);
        bundle.putLong("newsId", newsId);
        activity.startForResult(bundle, 1001, NewsWebActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With a null bundle, the string defaults and false/0 are kept.
        if (bundle != null) {
            titleStr = bundle.getString("title");
            shareUrl = bundle.getString("shareUrl");
            shareImage = bundle.getString("shareImage");
            newsId = bundle.getLong("newsId");
            url = bundle.getString("url");
            isShowDelete = bundle.getBoolean("isShowDelete");
        }
    }

    @Override
    protected void init(Bundle bundle) {
        // GONE rather than INVISIBLE, so the hidden icon takes up no layout space.
        if(isShowDelete){
            mIvDelete.setVisibility(View.VISIBLE);
        }else{
            mIvDelete.setVisibility(View.GONE);
        }
        // Long titles are cut. For example, a 10-character title shows its first 6 characters plus
        // "..." (9 in all), while a title of 6 characters or fewer is shown whole.
        if(titleStr.length()>6){
            mTvTitle.setText(titleStr.substring(0,6) + "...");
        }else{
            mTvTitle.setText(titleStr);
        }
        String data = url;
        webView.defaultSetting();
        Object obj = new JavaScriptInterface(mContext);
        // Registered before any load, because the injected object only becomes visible to page
        // script on a later page load. The page must call it by this exact name.
        webView.addJavascriptInterface(obj, "imagelistner");
        // 是网址则直接加载，否则按 HTML 内容加载
        if (CheckUtil.checkURL(data) || CheckUtil.checkURL(data)) {
            webView.loadUrl(data);
        } else {
            // The HTML is loaded as UTF-8 with a null base URL, so relative paths in the markup
            // have no site to resolve against.
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showErrorMessage(String message, String title, boolean isback) {

    }


    /**
     * One handler serves all three icons and dispatches on the view id.
     */
    @OnClick({R.id.iv_back,R.id.iv_share,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:

                break;
            case R.id.iv_delete:

                break;
        }
    }

    /**
     * 注入js函数监听
     */
    public static class JavaScriptInterface {

        /**
         * The activity context, passed on to ImagePreview when an image opens.
         */
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 点击大图监听，参数为要显示的图片地址
         *
         * @param img
         */
        @JavascriptInterface
        public void openImage(String img) {

            // ImagePreview is a shared instance, so each call sets the options afresh and then
            // starts the preview.
            ImagePreview.getInstance()
                    // 上下文
                    .setContext(context)

                    // 不显示下载按钮
                    .setShowDownButton(false)

                    // 设置要预览的图片地址
                    .setImage(img)

                    // 设置加载策略
                    .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)

                    // 指定进入动画时长
                    .setZoomTransitionDuration(300)

                    // 允许下滑手势关闭
                    .setEnableDragClose(true)

                    //加载图片失败时显示的图片；
                    .setErrorPlaceHolder(R.drawable.default_image)

                    // 开启预览
                    .start();
        }

    }
}
