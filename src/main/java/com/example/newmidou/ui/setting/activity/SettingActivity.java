/*
 * Shows the main settings screen, with the stored phone number partly masked. Each row tap goes to
 * a settings screen, a logout dialog, or an account-closing dialog. init reads the phone from Hawk
 * once, and onViewClicked dispatches on the view id. Logout asks for confirmation, logs out of the
 * IM SDK, and only then broadcasts "login_out" for other parts of the app to react. Closing the
 * account is not done here: after a dialog, it opens a chat with online support.
 */
package com.example.newmidou.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.ui.setting.presenter.SettingPresenter;
import com.example.newmidou.ui.setting.view.SettingView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.widget.HintDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

public class SettingActivity extends MBaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.tv_resetPhone)
    TextView mTvRestPhone;

    /**
     * Built on the first logout tap and reused after that. Its callback is set again on every tap.
     */
    HintDialog hintDialog = null;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, SettingActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        // With no default, an absent phone comes back as null, which the isNotEmpty check handles.
        String phone = Hawk.get("phone");
        if (ObjectUtils.isNotEmpty(phone)) {
            // Only 11-character values are masked. Any other length shows blank text.
            if (phone.length() != 11) {
                mTvRestPhone.setText(null);
            } else {
                // Keeps the first three and last four characters, so "12345678901" becomes
                // "123****8901".
                mTvRestPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
            }
        } else {
            mTvRestPhone.setText(null);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @OnClick({R.id.fl_resetPhone, R.id.fl_resetPwd, R.id.fl_resetPayPwd,
            R.id.fl_notice, R.id.fl_videoSett, R.id.btn_loginOut, R.id.fl_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_resetPhone:
                CheckOldPhoneActivity.open(mContext);
                break;
            case R.id.fl_resetPwd:
                CheckOldPwdActivity.open(mContext);
                break;
            case R.id.fl_resetPayPwd:
                VerifyPayActivity.open(mContext);
                break;
            case R.id.fl_notice:
                NotifiSettActivity.open(mContext);
                break;
            case R.id.fl_videoSett:
                VideoSettActivity.open(mContext);
                break;
            case R.id.btn_loginOut:
                if (hintDialog == null) {
                    hintDialog = new HintDialog(SettingActivity.this, "提示", "你确定要退出登录吗？", new String[]{"取消", "确定"});
                }
                // Setting the callback again replaces the old one, so each confirmation starts
                // exactly one logout.
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // The "login_out" broadcast is sent only after the IM logout succeeds. On
                        // error the error text is shown and this screen stays as it is.
                        V2TIMManager.getInstance().logout(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent();
                                intent.setAction("login_out");
                                // The "toast" extra carries text for the receiver of "login_out"
                                // to show.
                                intent.putExtra("toast", "退出登录");
                                mContext.sendBroadcast(intent);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                showToast(desc);
                            }
                        });
                    }

                    @Override
                    public void cancle() {

                    }

                });
                hintDialog.show();
                break;
            case R.id.fl_zhuxiao:
                // A new dialog is built on every tap here, unlike the reused logout dialog.
                HintDialog hintDialog1 = new HintDialog(SettingActivity.this, "注销账号", "需要注销账号请联系在线客服，注销账号后账号所有数据均会清空无法找回，请谨慎考虑！", new String[]{"取消", "联系在线客服"});
                hintDialog1.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // Confirming only opens the support chat. The account itself is closed
                        // through support, not by this screen.
                        startChatActivity();
                    }

                    @Override
                    public void cancle() {

                    }

                });
                hintDialog1.show();


                break;

        }
    }

    private void startChatActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);// 会话类型，1：单聊会话 2：群聊会话
        bundle.putString("chatId", "1544");// 会话 Id，单聊场景时为对端用户 userID，群聊时为群 ID
        bundle.putString("chatName", "在线客服");// 会话名称，单聊场景时无需设置，SDK 中自动获取；群聊场景建议设置，SDK 中获取需要额外请求
        bundle.putBoolean("isTopChat", false);// 点击会话列表打开聊天窗口时，'置顶'条目高亮显示
        // Opens the one-to-one chat screen registered with TUICore under this name, with the
        // bundle above as its arguments.
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    @Override
    public void showErrorMessage(String message, String errCode, boolean dialog) {

    }

}
