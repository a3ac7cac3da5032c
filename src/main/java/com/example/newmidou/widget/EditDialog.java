/*
 * Dialog with a title, one text field and cancel and commit buttons. Commit passes non-empty text
 * to the Callback and closes; empty text shows a toast and keeps the dialog open. Cancel calls
 * cancle and closes. The context must be an MBaseActivity because the toast goes through it.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.utils.CheckUtil;

/**
 * 编辑框
 */
public class EditDialog extends Dialog {
    @BindView(R.id.ed_content)
    EditText mEdContent;
    @BindView(R.id.tv_title)
    TextView titleView;
    private MBaseActivity activity;
    private Callback callback;

    /**
     * title and hint must not be null, since isEmpty is called on both. Empty strings keep the
     * text set in the layout.
     */
    public EditDialog(Context context, String title, String hint) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_input);
        ButterKnife.bind(this);
        activity = (MBaseActivity) context;
        if (!title.isEmpty()) {
            titleView.setText(title);
        }

        if (!hint.isEmpty()) {
            mEdContent.setHint(hint);
        }

    }

    /**
     * Uses the layout's own title and hint by passing two empty strings.
     */
    public EditDialog(Context context) {
        this(context, "", "");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Returning early for empty input skips dismiss, so the user can still type. Every other path
     * closes the dialog, whether or not a callback is set.
     */
    @OnClick({R.id.cancel, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (callback != null) {
                    callback.cancle();
                }
                break;
            case R.id.commit:
                String content = mEdContent.getText().toString();
                if (CheckUtil.isNull(content)) {
                    activity.showToast("请输入");
                    return;
                }
                if (callback != null) {
                    callback.callback(content);
                }
                break;
        }
        dismiss();
    }

    public interface Callback {
        void cancle();

        void callback(String text);
    }
}
