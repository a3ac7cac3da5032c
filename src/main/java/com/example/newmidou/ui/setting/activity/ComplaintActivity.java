/*
 * Screen for sending a complaint about an item identified by a type and an id passed in the launch
 * extras. The base title bar's right text button acts as the confirm action: it reads the content,
 * checks it and hands the type, id and text to the presenter. The presenter answers through
 * showComplaint, which closes the screen on an "ok" message and otherwise shows the message as an
 * error toast.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.presenter.ComplaintPrensenter;
import com.example.newmidou.ui.setting.view.ComplaintView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;

/**
 * 投诉
 */
@CreatePresenter(presenter = {
        ComplaintPrensenter.class})
public class ComplaintActivity
        extends MBaseActivity<ComplaintPrensenter>
        implements ComplaintView {
    // Both values are read back from the extras in onGetBundle and sent unchanged with the
    // complaint.
    private int type;
    private Long id;

    @BindView(R.id.et_content)
    EditText mEtContent;

    public static void open(MBaseActivity activity, int type, Long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // id is unboxed here, so it must not be null.
        bundle.putLong("id", id);
        activity.startActivity(bundle, ComplaintActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getInt("type");
        // getLong gives 0 when the extra is absent, and the value is boxed back into the Long
        // field.
        id = bundle.getLong("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("投诉");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void initListener() {
        mTvRight.setOnClickListener(v -> {
            String et = mEtContent.getText().toString();

            // Empty content is ignored with no toast, unlike the length check below.
            if (CheckUtil.isNull(et)) {
                return;
            }
            // Content of up to 100 characters is accepted, while 101 characters shows the limit
            // toast and nothing is sent.
            if (et.length() > 100) {
                showToast("不能超过100字符");
                return;
            }
            Log.i("olj", type + "_____" + id + "_____" + et);
            getPresenter().getComplaint(type, id, et);
        });
    }

    @Override
    public void showErrorMessage(String message) {
        Log.i("olj", message);
        showToast(message);
    }

    @Override
    public void showErrorMessage(String msg, String detail, boolean showing) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showComplaint(Basemodel model) {
        if (model.getMessage().equals("ok")) {
            showToast("成功");
            finish();
        } else {
            // This goes through showErrorMessage, which also logs the message before showing the
            // toast.
            showErrorMessage(model.getMessage());
        }
    }
}
