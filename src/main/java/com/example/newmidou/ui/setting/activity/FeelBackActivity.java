/*
 * Feedback screen where the user enters a title and content and taps the commit button to send
 * them through the presenter. The click listener is set in initListener rather than through a
 * binding annotation. It checks the title before the content and shows one toast for the first
 * empty field. commitSuccess receives the presenter's reply: an "ok" message closes the screen,
 * while anything else is shown and the entries are kept.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.presenter.FeelBackPresenter;
import com.example.newmidou.ui.setting.view.FeelBackView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.widget.BGButton;

/**
 * 意见反馈
 */
@CreatePresenter(presenter = {
        FeelBackPresenter.class})
public class FeelBackActivity extends MBaseActivity<FeelBackPresenter>
        implements
        FeelBackView {
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_commit)
    BGButton mTvCommit;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, FeelBackActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void initListener() {
        // mTvCommit must already be bound when this runs, or setting the listener fails on a null
        // field.
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String t = mEtTitle.getText().toString();
                String c = mEtContent.getText().toString();

                if (CheckUtil.isNull(t)) {
                    showToast("请输入反馈标题");
                    return;
                }
                if (CheckUtil.isNull(c)) {
                    showToast("请输入反馈内容");
                    return;
                }
                // Content is passed first and title second.
                getPresenter().getFeedback(c, t);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feel_back;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields after super.onCreate, and the layout views must exist by
        // then.
        ButterKnife.bind(this);
    }

    @Override
    public void showErrorMessage(String title, String message, boolean isTip) {
        // Only the message is shown, and the title and tip flag are ignored.
        showToast(message);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void commitSuccess(Basemodel model) {
        // The message must be non-null, and only the exact string "ok" counts as success.
        if (model.getMessage().equals("ok")) {
            showToast("提交成功");
            finish();
        } else {
            showToast(model.getMessage());
        }
    }
}
