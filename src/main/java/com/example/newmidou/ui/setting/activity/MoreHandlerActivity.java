/*
 * Runs the "more" settings screen: it shows the app's cache size, clears the cache after the user
 * confirms, opens the feedback and FAQ screens, fetches system articles and checks for a newer
 * version. Article and version requests go to the presenter, and the results come back through
 * showSystem and showDevice. Articles open in WebViewActivity. A newer version opens a dialog
 * whose confirm action opens the download address.
 */
package com.example.newmidou.ui.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.setting.presenter.MoreHandlerPresenter;
import com.example.newmidou.ui.setting.view.MoreHandlerView;
import com.example.newmidou.widget.VersionDialog;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.DataCleanManager;
import com.norsarix.library.widget.HintDialog;

@CreatePresenter(presenter = MoreHandlerPresenter.class)
public class MoreHandlerActivity extends MBaseActivity<MoreHandlerPresenter> implements MoreHandlerView {
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    public static void open(MBaseActivity context) {
        context.startActivity(null, MoreHandlerActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_more_handler;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        // The base title bar is used, and init gives it its title.
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("更多");
        // Measuring the cache can throw; if it does, the label keeps the layout's text and the
        // screen still opens.
        try {
            mTvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Eight rows share this handler; the generated binding forwards each click and the view id
     * picks the action.
     */
    @OnClick({R.id.fl_feelBack, R.id.fl_xieyi, R.id.fl_versionMsg, R.id.fl_aboutus, R.id.fl_clear, R.id.fl_check, R.id.fl_question, R.id.fl_xieyi_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_feelBack:
                FeelBackActivity.open(mContext);
                break;
            case R.id.fl_versionMsg:
                // Four rows differ only in the article id they pass; every answer comes back
                // through showSystem.
                getPresenter().getSystemArticle(5);
                break;
            case R.id.fl_aboutus:
                getPresenter().getSystemArticle(6);
                break;
            case R.id.fl_clear:
                // The two labels become the cancel and confirm buttons; the cache is cleared only
                // in the confirm callback.
                HintDialog dialog = new HintDialog(mContext, "提示", "您确定清理缓存吗？", new String[]{"取消", "确定"});
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        DataCleanManager.clearAllCache(mContext);
                        // The label is set to a fixed text instead of measuring the cache again.
                        mTvCache.setText("0K");
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.show();
                break;
            case R.id.fl_question:
                OffenQuestionActivity.open(mContext);
                break;
            case R.id.fl_check:
                // 1 is the Android device type, as MainActivity sends it.
                getPresenter().getDevice(AppUtils.getAppVersionCode(), 1);
                break;
            case R.id.fl_xieyi:
                getPresenter().getSystemArticle(15);
                break;
            case R.id.fl_xieyi_user:
                getPresenter().getSystemArticle(1);
                break;
        }
    }

    @Override
    public void showSystem(ArticleDto dto) {
        // Only "ok" opens the article, using its name and content; any other message is shown as
        // an error toast.
        if (dto.getMessage().equals("ok")) {
            WebViewActivity.open(mContext, dto.getData().getArticleName(), dto.getData().getContent(), false);
        } else {
            showErrorMessage(dto.getMessage());
        }
    }

    @Override
    public void showDevice(DeviceVersionDto dto) {
        if (!dto.getMessage().equals("ok")) {
            showErrorMessage(dto.getMessage());
        } else if (dto.getData().getVersion() <= AppUtils.getAppVersionCode()) {
            showToast("已是最新版本");
        } else {
            // The server's force flag goes to the dialog along with the release notes.
            VersionDialog versionDialog = new VersionDialog(mContext, dto.getData().getContent(), dto.getData().getForce());
            // The download address opens in the browser.
            versionDialog.setListenter(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dto.getData().getDownloadUrl()))));
            versionDialog.show();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }

    @Override
    public void showErrorMessage(String error, String message, boolean isFinish) {

    }
}
