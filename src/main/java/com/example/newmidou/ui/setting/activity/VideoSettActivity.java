/*
 * Lets the user pick one of three video options, stored in Hawk under "video_setting" as 1 for
 * rb_close, 2 for rb_flow and 3 for rb_wifi. init checks the button that matches the stored value
 * and reads 3 when nothing is stored. initListener writes the matching number back on every
 * change, so there is no separate save step. The error and loading callbacks do nothing.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.ui.main.View.Webview;
import com.example.newmidou.ui.main.presenter.WebViewPresenter;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;

public class VideoSettActivity extends MBaseActivity<WebViewPresenter> implements Webview {


    @BindView(R.id.rb_close)
    RadioButton rbClose;
    @BindView(R.id.rb_flow)
    RadioButton rbFlow;
    @BindView(R.id.rb_wifi)
    RadioButton rbWifi;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;

    public static void open(MBaseActivity act) {
        act.startActivity(null, VideoSettActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_video_sett;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        // Each read uses default 3, e.g. a stored 2 checks rb_flow and no stored value checks
        // rb_wifi; any value outside 1 to 3 leaves no button checked.
        if (Hawk.get("video_setting", 3) == 1) {
            mRadioGroup.check(R.id.rb_close);
        }
        if (Hawk.get("video_setting", 3) == 2) {
            mRadioGroup.check(R.id.rb_flow);
        }
        if (Hawk.get("video_setting", 3) == 3) {
            mRadioGroup.check(R.id.rb_wifi);
        }
    }

    @Override
    protected void initListener() {
        // Each selection is written to Hawk immediately; an id outside the three buttons writes
        // nothing.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_close) {
                    Hawk.put("video_setting", 1);
                }
                if (checkedId == R.id.rb_flow) {
                    Hawk.put("video_setting", 2);
                }
                if (checkedId == R.id.rb_wifi) {
                    Hawk.put("video_setting", 3);
                }
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showErrorMessage(String message, String code, boolean isNeedLoadNew) {

    }

    @Override
    public void hideLoading() {

    }


}
