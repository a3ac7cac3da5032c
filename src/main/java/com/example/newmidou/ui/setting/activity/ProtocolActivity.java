/*
 * Shows a web page with a back button and a title, both taken from the Intent extras that open
 * sets. onCreate binds the views and reads the extras, then initView sets up and loads the
 * WebView. Without a URL the screen closes at once. The two constants are the addresses of the
 * user and privacy agreement pages, for callers to pass to open.
 */
package com.example.newmidou.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.norsarix.library.utils.StatusBarUtil;

public class ProtocolActivity extends AppCompatActivity {

    public static final String userProtocol = "https://www.app-site.example/UserProtocol.html";
    public static final String privateProtocol = "https://www.app-site.example/PrivateProtocol.html";

    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_title)
    TextView titleTv;

    private String title, httpUrl;
    private Context context;

    /**
     * The extra keys "title" and "httpUrl" must match the ones read in onCreate.
     */
    public static void open(Context context, String title, String httpUrl) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("httpUrl", httpUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        context = this;
        // Binding must come after setContentView, or the views would not be found.
        ButterKnife.bind(this);
        StatusBarUtil.statusBarDarkMode(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        httpUrl = intent.getStringExtra("httpUrl");

        initView();
    }

    private void initView() {

        backIv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A null title leaves the title text from the layout.
        if (title != null) titleTv.setText(title);
        if (httpUrl != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 在安卓 5.0 以上, 当https中引用了http资源时
                // 以兼容模式访问资源(如果有) 解决安卓5.0以上https 内嵌http 无法加载问题
                wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            wv.setWebChromeClient(new WebChromeClient());
            // Setting a WebViewClient keeps link navigation inside this WebView. Only certificate
            // errors get custom handling.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();// 证书无效时不加载页面
                }
            });
            wv.getSettings().setJavaScriptEnabled(true);//设置WebView中JS脚本可执行
            wv.setVerticalScrollBarEnabled(false);
            wv.loadUrl(httpUrl);
        } else {
            // With no URL there is nothing to show, so the screen closes immediately.
            finish();
        }

    }


}
