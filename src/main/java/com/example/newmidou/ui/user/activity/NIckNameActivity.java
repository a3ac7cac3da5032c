/*
 * Edits a nickname on the device and hands it back to the caller as the activity result. open puts
 * the current nickname under "nick", onGetBundle reads it, and init fills the field with the
 * cursor at the end. The 保存 text in the title bar trims the input and returns it under the same
 * "nick" key. No request is sent from this screen.
 */
package com.example.newmidou.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.newmidou.R;
import com.example.newmidou.ui.user.presenter.NIckNamePresenter;
import com.example.newmidou.ui.user.view.NickNameview;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;

/**
 * desc 修改昵称
 */
@CreatePresenter(presenter = NIckNamePresenter.class)
public class NIckNameActivity extends MBaseActivity<NIckNamePresenter> implements NickNameview {

    /**
     * Opens the editor with request code 1001. The caller reads the new nickname from the "nick"
     * extra of the result.
     */
    public static void open(MBaseActivity activity, String nick) {
        Bundle bundle = new Bundle();
        bundle.putString("nick", nick);
        activity.startForResult(bundle, 1001, NIckNameActivity.class);
    }

    private EditText mEtNickname;

    private String nick;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // Stays null when the key is missing, and init then leaves the field empty.
            nick = bundle.getString("nick");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_nick_name;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("昵称");
        // mTvRight comes from the base activity and serves here as the save button.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");

        mEtNickname = findViewById(R.id.et_nickname);
        if (nick != null) {
            mEtNickname.setText(nick);
            // Puts the cursor after the last character, so typing adds to the old name.
            mEtNickname.setSelection(nick.length());
        }
    }

    @Override
    protected void initListener() {
        mTvRight.setOnClickListener(v -> {
            String nickName = mEtNickname.getText().toString().trim();
            // trim runs first, so input made only of spaces reaches this check as an empty string
            // and nothing is returned.
            if (CheckUtil.isNull(nickName)) {
                showToast("请输入昵称");
                return;
            }
            Intent resultIntent = new Intent();
            Bundle backBundle = new Bundle();
            backBundle.putString("nick", nickName);
            resultIntent.putExtras(backBundle);
            // The trimmed name goes back under "nick", the same key that open used for the
            // incoming value.
            finishResult(resultIntent);
        });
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
