/*
 * First step of changing the phone number: the user enters the current number, requests a code,
 * and submits both for verification. A code reply of "ok" starts a 60-second countdown on the code
 * button. A verify reply of "ok" opens BindNewPhoneActivity with the token from the response. Any
 * other reply message is shown as a toast.
 */
package com.example.newmidou.ui.setting.activity;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TokenDto;
import com.example.newmidou.ui.setting.presenter.CheckOldPhonePresenter;
import com.example.newmidou.ui.setting.view.CheckOldPhoneView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.widget.BGButton;

@CreatePresenter(presenter = CheckOldPhonePresenter.class)
public class CheckOldPhoneActivity extends MBaseActivity<CheckOldPhonePresenter> implements CheckOldPhoneView {


    /**
     * Opens with an empty bundle, and this screen reads nothing from it.
     */
    public static void open(MBaseActivity activity) {
        activity.startActivity(new Bundle(), CheckOldPhoneActivity.class);
    }

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected int getViewId() {
        return R.layout.activity_check_old_phone;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("修改手机号");
        mTvRight.setText("下一步");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setBackgroundColor(Color.TRANSPARENT);
        mTvRight.setTextColor(ColorUtils.string2Int("#232323"));
        mTvRight.setTextSize(COMPLEX_UNIT_SP, 14);
    }


    @Override
    protected void initListener() {
        // Same checks as the new-number screen: a non-empty number that passes isMobile, then a
        // non-empty code, before verification is requested.
        mTvRight.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (CheckUtil.isNull(phone)) {
                showToast("请输入手机号码");
                return;
            }

            if (!StringUtil.isMobile(phone)) {
                showToast("请输入正确的手机号码");
                return;
            }

            String code = etCode.getText().toString();
            if (CheckUtil.isNull(code)) {
                showToast("请输入手机验证码");
                return;
            }

            getPresenter().getverifyChangePhone(phone, code);
        });
    }

    @OnClick(R.id.btn_getcode)
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        if (CheckUtil.isNull(phone)) {
            showToast("请输入手机号码");
            return;
        }

        if (!StringUtil.isMobile(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (view.getId() == R.id.btn_getcode) {
            // Unlike the bind step, the code request here carries only the phone number and no
            // token.
            getPresenter().getChangePhoneCode(phone);
        }
    }

    @Override
    public void hideLoading() {

    }


    @BindView(R.id.btn_getcode)
    BGButton mBtnGetcode;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Ticks every second for 60 s and shows whole seconds left, truncated, on a grey disabled
     * button. onFinish sets a fixed label rather than a saved one, then re-enables the button.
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
            mBtnGetcode.setText("获取验证码");
            mBtnGetcode.setTextColor(ContextCompat.getColor(mContext, R
                    .color.main_color));
            mBtnGetcode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel before dropping the timer so no tick runs on a destroyed screen.
        mTimer.cancel();
        mTimer = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCode(Basemodel basemodel) {
        // Only the exact "ok" message starts the countdown.
        if (basemodel.getMessage().equals("ok")) {
            showToast("验证码已发送，请注意查收");
            mTimer.start();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showPhone(TokenDto dto) {
        // The token returned by verification is the one handed to the next step.
        if (dto.getMessage().equals("ok")) {
            //下一步
            BindNewPhoneActivity.open(mContext,dto.getData().getToken());
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showErrorMessage(String message, String code, boolean flag) {

    }

}
