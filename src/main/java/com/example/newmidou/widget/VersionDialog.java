/*
 * Shows an update message with one button that notifies a listener and closes the dialog; a force
 * value of 1 stops a touch outside from closing it.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;

//版本更新对话框
public class VersionDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private onClickListenter mListenter;


    /**
     * Any force value other than 1 allows closing by a touch outside.
     */
    public VersionDialog(Context context, String message, int force) {
        super(context, R.style.Dialog);
        if (force == 1) {
            setCanceledOnTouchOutside(false);
        } else {
            setCanceledOnTouchOutside(true);
        }
        setContentView(R.layout.dialog_version);
        ButterKnife.bind(this);
        // Runs after bind, since mTvContent is null until ButterKnife fills it.
        mTvContent.setText(message);
    }


    public interface onClickListenter {
        void onClick();
    }


    @OnClick({R.id.btn_update})
    public void onViewClicked() {
        if (mListenter != null) {
            mListenter.onClick();
        }
        // The dialog is dismissed after the listener runs, whether or not a listener is set.
        dismiss();
    }

    public void setListenter(onClickListenter listenter) {
        mListenter = listenter;
    }
}
