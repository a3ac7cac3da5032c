/*
 * Lets the user edit a short introduction and hands it back to the calling screen as an activity
 * result. open packs the current text into the launch bundle, and onGetBundle reads it before init
 * puts it into the editor. The title-bar save button checks the edited text and returns it under
 * the same "content" key.
 */
package com.example.newmidou.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.ui.user.presenter.InputIntroductionPresenter;
import com.example.newmidou.ui.user.view.InputIntroductionView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.utils.CheckUtil;

/**
 * desc 输入简介
 */
public class InputIntroductionActivity extends MBaseActivity<InputIntroductionPresenter>
        implements InputIntroductionView {

    /**
     * Launches with request code 1002, so the caller's onActivityResult can tell this result apart
     * and read the "content" extra.
     */
    public static void open(MBaseActivity activity, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        activity.startForResult(bundle, 1002, InputIntroductionActivity.class);
    }

    @BindView(R.id.et_content)
    EditText mEtContent;

    private String content;

    @Override
    protected void onGetBundle(Bundle bundle) {
        content = bundle.getString("content");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_input_introduction;
    }

    @Override
    protected void init(Bundle savedInstance) {

        setTitle("简介");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");

        mEtContent.setText(content);
        // Puts the cursor after the prefilled text; content must not be null here because its
        // length is read.
        mEtContent.setSelection(content.length());

    }

    @Override
    protected void initListener() {
        mTvRight.setOnClickListener(v -> {

            // This local shadows the field, so the returned text is what the editor holds now, not
            // the value passed in.
            String content = mEtContent.getText().toString();
            if (CheckUtil.isNull(content)) return;

            // The limit counts chars: 50 passes, while 51 shows the toast and keeps the screen
            // open.
            if (content.length() > 50) {
                showToast("输入简介不能超过50字符");
                return;
            }

            Intent resultIntent = new Intent();
            Bundle backBundle = new Bundle();
            backBundle.putString("content", content);
            resultIntent.putExtras(backBundle);
            finishResult(resultIntent);

        });
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }


    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void showErrorMessage(String url, String error, boolean shouldFinish) {

    }

    @Override
    public void hideLoading() {
    }
}
