/*
 * Second step of changing the account's phone number: the user enters a new number, requests a
 * code for it, and submits number and code to bind it. The token from the previous step arrives in
 * the bundle and is sent with the code request. A successful code reply starts a 60-second
 * countdown that disables the code button. A successful bind sends a "login_out" broadcast. A
 * reply counts as success only when its message is "ok", and any other message is shown as a
 * toast.
 */
package com.example.newmidou.ui.setting.activity;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TokenDto;
import com.example.newmidou.ui.setting.presenter.BindNewPhonePresenter;
import com.example.newmidou.ui.setting.view.BindNewPhoneView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.widget.BGButton;

@CreatePresenter(presenter = BindNewPhonePresenter.class)
public class BindNewPhoneActivity extends MBaseActivity<BindNewPhonePresenter> implements BindNewPhoneView {

    /**
     * Puts the token under key "token", which onGetBundle reads back.
     */
    public static void open(MBaseActivity activity, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        activity.startActivity(bundle, BindNewPhoneActivity.class);
    }

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_getcode)
    BGButton mBtnGetcode;

    /**
     * Token from the previous step; null if the bundle lacked it, and passed as it is to the code
     * request.
     */
    private String token;

    private CharSequence mGetcodeText;

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        token = bundle.getString("token");
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("绑定新手机号");
        mTvRight.setText("绑定");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setBackgroundColor(Color.TRANSPARENT);
        mTvRight.setTextColor(ColorUtils.string2Int("#232323"));
        mTvRight.setTextSize(COMPLEX_UNIT_SP, 14);
    }


    @Override
    protected void initListener() {
        // The right title-bar text acts as the submit button. The number must be non-empty and
        // pass isMobile, and the code must be non-empty, before the bind request is sent.
        mTvRight.setOnClickListener(v -> {
            String phone = mEtPhone.getText().toString();
            if (CheckUtil.isNull(phone)) {
                showToast("请输入手机号码");
                return;
            }

            if (!StringUtil.isMobile(phone)) {
                showToast("请输入正确的手机号码");
                return;
            }

            String code = mEtCode.getText().toString();
            if (CheckUtil.isNull(code)) {
                showToast("请输入手机验证码");
                return;
            }
            getPresenter().getverifyChangePhone(phone, code);
        });
    }

    @OnClick(R.id.btn_getcode)
    public void onViewClicked(View view) {
        // The button's current label is saved so onFinish can put it back after the countdown.
        mGetcodeText = mBtnGetcode.getText();
        String phone = mEtPhone.getText().toString();
        if (CheckUtil.isNull(phone)) {
            showToast("请输入手机号码");
            return;
        }

        if (!StringUtil.isMobile(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }

        if (view.getId() == R.id.btn_getcode) {
            getPresenter().getChangeNewPhoneCode(phone, token);
        }
    }

    /**
     * Counts down 60 s in 1 s ticks, and the division truncates, so a tick at 59,500 ms left shows
     * 59. Each tick greys and disables the button, and onFinish restores its colour, saved label
     * and enabled state.
     */
    private CountDownTimer mTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnGetcode.setText((millisUntilFinished / 1000) + "s后重新获取");
            mBtnGetcode.setTextColor(ContextCompat.getColor(mContext,
                    R.color.text_666666));
            mBtnGetcode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBtnGetcode.setTextColor(ContextCompat.getColor(mContext, R
                    .color.main_color));
            mBtnGetcode.setText(mGetcodeText);
            mBtnGetcode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views after the screen is destroyed.
        mTimer.cancel();
        mTimer = null;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCode(Basemodel basemodel) {
        // Only the exact message "ok" counts as sent and starts the countdown; any other message
        // is shown to the user.
        if (basemodel.getMessage().equals("ok")) {
            showToast("验证码已发送，请注意查收");
            mTimer.start();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showPhone(TokenDto dto) {
        // On success this screen only broadcasts "login_out" with a toast extra; whatever receives
        // the broadcast handles the new login.
        if (dto.getMessage().equals("ok")) {
            //重新登录
            Intent intent = new Intent();
            intent.setAction("login_out");
            intent.putExtra("toast","请重新登录");
            mContext.sendBroadcast(intent);
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    /**
     * Left empty, so the three-argument error callback shows nothing on this screen.
     */
    @Override
    public void showErrorMessage(String message, String code, boolean flag) {

    }

}
