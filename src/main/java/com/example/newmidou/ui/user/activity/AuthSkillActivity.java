/*
 * Shows whether the user's real-name certification is done and lets that state decide what the
 * real-name and skill entries do. Each onResume asks AuthSkill2Presenter for the personal center
 * info. showUserAuthDto stores the returned status in authStatus and labels the real-name row.
 * Both click handlers read only that field, so a tap before the first reply sees 0 and is treated
 * as not certified. Returning from a submission screen reloads the status through onResume.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.user.presenter.AuthSkill2Presenter;
import com.example.newmidou.ui.user.view.AuthSkillView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * desc 资质认证: real-name certification first, then the certification of skills. The states
 * come from the personal center info, reloaded whenever the screen shows.
 */
@CreatePresenter(presenter = {AuthSkill2Presenter.class})
public class AuthSkillActivity extends MBaseActivity<AuthSkill2Presenter> implements AuthSkillView {

    public static void open(MBaseActivity activity) {
        // No bundle is passed, and onGetBundle reads nothing.
        activity.startActivity(null, AuthSkillActivity.class);
    }

    private TextView mTvRealNameStatus;

    /**
     * Real-name state from the server: 1 not done, 3 under review, 2 passed. 0 until loaded.
     */
    private int authStatus;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_auth_skill;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("资质认证");
        mTvRealNameStatus = findViewById(R.id.tv_real_name_status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume rather than once in init, so coming back from the real-name
        // form or the skill list shows the current state.
        getPresenter().getPersonalCenterInfo();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.cl_real_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: status 1, or 0 before the reply arrives, falls through to the last
                // branch and opens the real-name form; only 2 and 3 stop it with a toast.
                if (authStatus == 2) {
                    showToast("您已完成实名认证");
                } else if (authStatus == 3) {
                    showToast("实名认证审核中");
                } else {
                    MasterSubmitAuthInfoActivity.open(mContext);
                }
            }
        });
        findViewById(R.id.cl_skill_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a passed real-name certification opens a skill certification.
                if (authStatus != 2 && authStatus != 3) {
                    showToast("请先完成实名认证");
                } else if (authStatus == 3) {
                    // Status 3 asks the user to wait for review; only status 2 reaches the skill
                    // list.
                    showToast("实名认证审核中,审核成功后，才能认证技能");
                } else {
                    MasterAuthListNewActivity.open(mContext);
                }
            }
        });
    }

    @Override
    public void showUserAuthDto(MineUser mineUser) {
        // Only a message of exactly "ok" updates authStatus; any other message is shown as a
        // toast, and the buttons keep acting on the last status they had.
        if (mineUser.getMessage().equals("ok")) {
            authStatus = mineUser.getData().getAuthStatus();
            if (authStatus == 2) {
                mTvRealNameStatus.setText("已认证");
            } else if (authStatus == 3) {
                mTvRealNameStatus.setText("审核中");
            } else {
                // Any code other than 2 or 3, including 1 and the initial 0, reads as not
                // certified.
                mTvRealNameStatus.setText("未认证");
            }
        } else {
            showToast(mineUser.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String error) {
        showToast(error);
    }

    @Override
    public void showErrorMessage(String title, String error, boolean isRefresh) {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
