/*
 * Plays one video url in a rotating player with a standard controller and a title taken from the
 * launch bundle. Whether playback starts on its own depends on the Hawk value "video_setting",
 * which defaults to 3 when unset. The player is paused when the activity stops while it is
 * visible, and released on destroy.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.example.newmidou.R;
import com.example.newmidou.ui.main.View.Webview;
import com.example.newmidou.ui.main.presenter.WebViewPresenter;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.RotateVideoView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.utils.CheckUtil;

public class FullScreeActivity extends MBaseActivity<WebViewPresenter> implements Webview {


    @BindView(R.id.nice_video_player)
    RotateVideoView mVideoPlayer;
    private String url;
    private String title;

    /**
     * The title and url are passed through the Bundle under the keys onGetBundle reads back.
     */
    public static void open(MBaseActivity mBaseActivity, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        mBaseActivity.startActivity(bundle, FullScreeActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        title = bundle.getString("title");
        url = bundle.getString("url");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing or empty title falls back to the fixed course-video title, but the controller
        // still receives the raw title.
        if (CheckUtil.isNull(title)) {
            setTitle("课程视频");
        } else {
            setTitle(title);
        }
        StandardVideoController controller = new StandardVideoController(this);
        controller.setTitle(title);
        mVideoPlayer.setUrl(url);
        mVideoPlayer.setAutoRotate(true);
        mVideoPlayer.setVideoController(controller);
        // A setting of 2 always starts playback. Setting 3 starts it only under the network
        // condition below, and any other value waits for the user.
        if (Hawk.get("video_setting", 3) == 2) {
            mVideoPlayer.start();
        }
        if (Hawk.get("video_setting", 3) == 3 &&
                NetWorkUtils.getNetWorkStatus(getApplicationContext()) == 1) { // 网络状态为 1 时自动播放
            mVideoPlayer.start();
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_full_scree;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showErrorMessage(String message, String code, boolean isError) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from releasing is printed and ignored so teardown continues.
        try {
            mVideoPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is paused only while it is visible; a hidden player is left untouched.
        if (mVideoPlayer.getVisibility() == View.VISIBLE) {
            mVideoPlayer.pause();
        }
    }
}
