/*
 * Lets the user set a six-digit payment password after confirming a phone number with an SMS code.
 * Tapping the code link checks the phone number and asks the presenter to send a code. The
 * presenter replies through commitSuccess, which on the message "ok" starts a 60-second countdown
 * that locks the link. Tapping submit checks the code and both password entries, then hands the
 * code and password to the presenter. showPay closes the screen on "ok" and otherwise shows the
 * returned message.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.presenter.VerifyPayPresenter;
import com.example.newmidou.ui.setting.view.VerifyPayView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.widget.BGButton;

@CreatePresenter(presenter = VerifyPayPresenter.class)
public class VerifyPayActivity extends MBaseActivity<VerifyPayPresenter> implements VerifyPayView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_smscode)
    EditText etSmscode;
    @BindView(R.id.tv_smscode)
    TextView tvSmscode;
    @BindView(R.id.et_passowrd)
    EditText etPassowrd;
    @BindView(R.id.et_passowrd_again)
    EditText etPassowrdAgain;
    @BindView(R.id.btn_commpy)
    BGButton btnCommpy;

    public static void open(MBaseActivity act) {
        act.startActivity(null, VerifyPayActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_phone2;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付密码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout in place, so it follows super.onCreate; the @BindView fields
        // stay null until this line runs.
        ButterKnife.bind(this);
    }

    /**
     * 返回验证码
     */
    @Override
    public void commitSuccess(Basemodel mBaseModel) {
        // Success is recognised only by the exact message text "ok"; any other text is shown to
        // the user as it came back.
        if (mBaseModel.getMessage().equals("ok")) {
            showToast("验证码已发送，请注意查收");
            // Starting the countdown here, not on tap, means the link stays usable if the send
            // request is rejected.
            mTimer.start();
        } else {
            showToast(mBaseModel.getMessage());
        }

    }

    @Override
    public void showPay(Basemodel mBaseModel) {
        // On success the screen finishes, returning to whichever screen opened it through open().
        if (mBaseModel.getMessage().equals("ok")) {
            showToast("设置成功");
            finish();
        } else {
            showToast(mBaseModel.getMessage());
        }

    }

    @Override
    public void showErrorMessage(String message, String code, boolean isNeedLoadNew) {

    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * 计时器
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSmscode.setText(millisUntilFinished / 1000 + "s后重新获取");
            tvSmscode.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            // Disabling the link while ticking blocks a second code request until onFinish
            // re-enables it.
            tvSmscode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSmscode.setText("重新获取");
            tvSmscode.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            // Re-enables the link and restores the main colour, so the user can request a new
            // code.
            tvSmscode.setEnabled(true);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise touch the views after the activity is
        // destroyed.
        mTimer.cancel();
        mTimer = null;
    }

    @OnClick({R.id.tv_smscode, R.id.btn_commpy})
    public void onViewClicked(View view) {
        // Both annotated views route here, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.tv_smscode:
                String phone = etPhone.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                //获取验证码
                getPresenter().getPaySmsCode(phone, 3,0);
                break;
            case R.id.btn_commpy:
                phone = etPhone.getText().toString();
                String smscode = etSmscode.getText().toString();
                String passowrd = etPassowrd.getText().toString();
                String passowrdAgain = etPassowrdAgain.getText().toString();
                // The checks run in order and return at the first failure, so each tap shows at
                // most one prompt.
                if (CheckUtil.isNull(smscode)) {
                    showToast("请输入手机验证码");
                    return;
                }
                if (CheckUtil.isNull(passowrd)) {
                    showToast("请输入密码");
                    return;
                }
                if (CheckUtil.isNull(passowrdAgain)) {
                    showToast("请输入密码");
                    return;
                }
                // Length is checked only after both fields are known to be non-empty, e.g. "12345"
                // is rejected here while "123456" passes on.
                if (passowrd.length() != 6) {
                    showToast("请输入6位支付密码");
                    return;
                }
                if (!passowrd.equals(passowrdAgain)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                //保存支付密码
                showLoading(true);
                // Both entries are equal at this point, so passing the second one sends the same
                // password; the reply arrives in showPay.
                getPresenter().getPay(smscode, passowrdAgain );
                break;
        }
    }
}
