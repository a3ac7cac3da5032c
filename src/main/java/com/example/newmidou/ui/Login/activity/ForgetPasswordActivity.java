/*
 * Runs a password reset in two steps. Tapping the code button validates the phone number and asks
 * the presenter for an SMS code; the presenter answers in showSmsCode, which starts the 60-second
 * timer only on success. Tapping confirm validates the phone, code and password length, shows a
 * loading view and calls the presenter, whose answer in showForget either closes the screen or
 * shows the message. The timer serves both the tick and finish callbacks and is cancelled in
 * onDestroy.
 */
package com.example.newmidou.ui.Login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Login.presenter.ForgetPasswordPresenter;
import com.example.newmidou.ui.Login.view.ForgetPasswordView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.StringUtil;

/**
 * Sets a new password for a phone number after an SMS code check. On success the screen closes
 * with RESULT_OK.
 */
@CreatePresenter(presenter = ForgetPasswordPresenter.class)
public class ForgetPasswordActivity extends MBaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    /**
     * SMS code type of a password reset (1 is registration, 3 the pay password); not a
     * third-party login (0).
     */
    private static final int SMS_TYPE_FORGET = 2;
    private static final int SMS_NO_THIRD = 0;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_passowrd)
    EditText etPassowrd;

    /**
     * VerifyPhoneActivity.REQUEST_CODE_FORGET_PASSWORD (18) for a forgotten password; any other
     * value resets a known one. Only the title differs.
     */
    private int type;

    /**
     * Counts down 60 s after a code was sent; the code can be asked for again at the end.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        // The text shows whole seconds left by integer division: 42,700 ms gives "42s后重新获取". The
        // button stays disabled, so no new code can be requested during the countdown. tvSms is
        // null-checked because the timer runs apart from view binding.
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSms != null) {
                tvSms.setText(millisUntilFinished / 1000 + "s后重新获取");
                tvSms.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                tvSms.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (tvSms != null) {
                tvSms.setText("重新获取");
                tvSms.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvSms.setEnabled(true);
            }
        }
    };

    /**
     * Puts the type in the bundle under "type", the key onGetBundle reads back; requestCode is the
     * value the caller's result handler receives.
     */
    public static void open(MBaseActivity activity, int requestCode, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        activity.startForResult(bundle, requestCode, ForgetPasswordActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no bundle, type stays 0, which is not 18, so the title becomes the reset one.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(type == VerifyPhoneActivity.REQUEST_CODE_FORGET_PASSWORD ? "忘记密码" : "重设密码");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The phone text is read once for both buttons, so each branch repeats the same empty and
        // format checks on it.
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_sms:
                if (CheckUtil.isNull(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // No loading view is shown for the code request. A failed reply leaves the button
                // enabled, because the timer starts only in showSmsCode on "ok".
                getPresenter().getSmsCode(phone, SMS_TYPE_FORGET, SMS_NO_THIRD);
                break;
            case R.id.btn_confirm:
                String sms = etSms.getText().toString();
                String password = etPassowrd.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (CheckUtil.isNull(sms)) {
                    showToast("请输入手机验证码");
                    return;
                }
                // Only the length is checked, 6 to 16 inclusive: 5 or 17 characters are rejected,
                // while 6 and 16 pass.
                if (password.length() > 16 || password.length() < 6) {
                    showToast("6-16位数字、英文及下划线");
                    return;
                }
                // Shown before the call; showForget, hideLoading and the one-argument
                // showErrorMessage each dismiss it.
                showLoading(true);
                getPresenter().getForget(phone, sms, password);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSmsCode(Basemodel basemodel) {
        // Success is the literal message "ok"; any other text is shown as the error.
        if (basemodel.getMessage().equals("ok")) {
            showToast("验证码已发送，请注意查收");
            mTimer.start();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showForget(Basemodel basemodel) {
        // Dismissed first, so the loading view goes away whether or not the reset succeeded.
        dismissLoading();
        if (basemodel.getMessage().equals("ok")) {
            showToast("密码修改成功，请重新登录");
            finishResult(null);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching this screen after it is destroyed.
        mTimer.cancel();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }

    @Override
    public void showErrorMessage(String error) {
        dismissLoading();
        showToast(error);
    }
}
