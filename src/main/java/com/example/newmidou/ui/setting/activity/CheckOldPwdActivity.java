/*
 * Screen for changing the password: the user types the old password, a new one and the new one
 * again, and tapping the commit button validates them and asks the presenter to submit. Validation
 * stops at the first problem with a toast, so at most one message shows per tap. The presenter
 * reports back through commitSuccess, which closes the screen only when the reply's message is
 * "ok". Any other message is shown and the screen stays open for another try.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.presenter.CheckOldPwdPresenter;
import com.example.newmidou.ui.setting.view.CheckOldPwdView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.BGButton;

/**
 * 校验密码
 */
@CreatePresenter(presenter = {
        CheckOldPwdPresenter.class})
public class CheckOldPwdActivity extends MBaseActivity<CheckOldPwdPresenter>
        implements
        CheckOldPwdView {
    @BindView(R.id.et_passowrd_old)
    EditText etPassowrdOld;
    @BindView(R.id.et_passowrd)
    EditText etPassowrd;
    @BindView(R.id.et_passowrd_again)
    EditText etPassowrdAgain;
    @BindView(R.id.btn_commpy)
    BGButton btnCommpy;

    // Starts the screen with no extras, which is why onGetBundle has nothing to read.
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, CheckOldPwdActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_old_pwd;
    }

    @Override
    public void showErrorMessage(String msg, String detail, boolean showing) {

    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler, and the layout views must already
        // exist when this runs.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_commpy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commpy:
                String etPwO = etPassowrdOld.getText().toString();
                String etPw = etPassowrd.getText().toString();
                String etPwA = etPassowrdAgain.getText().toString();

                // Checks run in field order (old, new, confirm), so an empty old field is reported
                // even when the others are empty too.
                if (CheckUtil.isNull(etPwO)) {
                    showToast("请输入旧密码");
                    return;
                }
                if (CheckUtil.isNull(etPw)) {
                    showToast("请输入新密码");
                    return;
                }
                if (CheckUtil.isNull(etPwA)) {
                    showToast("请输入确认新密码");
                    return;
                }
                // Only the old and new passwords are sent, and the confirmation serves just this
                // check. For example, new "abc" with confirm "abd" gives the mismatch toast and
                // sends no request.
                if (CheckUtil.checkEqual(etPw, etPwA)) {
                    getPresenter().getUpdateOldPassword(etPwO, etPw);
                } else {
                    showToast("两次密码输入不一致");
                }
                break;
        }
    }

    @Override
    public void commitSuccess(Basemodel model) {
        // The reply is compared against the literal "ok", so the message must not be null.
        if (model.getMessage().equals("ok")) {
            showToast("修改成功");
            finish();
        } else {
            showToast(model.getMessage());
        }
    }
}
