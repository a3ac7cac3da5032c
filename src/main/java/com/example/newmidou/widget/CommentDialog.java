/*
 * Bottom dialog for typing a comment or reply. The keyboard's send or enter action passes
 * non-empty text to the listener, clears the box and closes the dialog, and closing also hides the
 * keyboard. show hides the "reply to" label each time, and the keyboard opens 300 ms later. The
 * context has to be an MBaseActivity.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.KeyBoardUtils;

public class CommentDialog extends Dialog {
    @BindView(R.id.btn_input)
    EditText mBtnInput;
    @BindView(R.id.tv_respondent)
    TextView mTvRespondent;
    private onClickReplyListenter onClickReplyListenter;
    /**
     * Kept for the keyboard helpers. The constructor casts the context, so any other Context type
     * throws ClassCastException.
     */
    private MBaseActivity activity;

    public CommentDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.comment_dialog_layout);
        ButterKnife.bind(this);
        activity = (MBaseActivity) context;
        // Closing the dialog by any path, whether sending, tapping outside or pressing back, hides
        // the soft keyboard.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyBoardUtils.closeKeybord(activity, mBtnInput);
            }
        });

        // Acts on IME_NULL, the hardware enter key, or on IME_ACTION_SEND. It returns true for
        // every action, so the editor's default handling never runs, and text that
        // CheckUtil.isNull rejects leaves the dialog open.
        this.mBtnInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!CheckUtil.isNull(mBtnInput.getText().toString())) {
                        //发送消息
                        if (onClickReplyListenter != null) {
                            onClickReplyListenter.onClick(mBtnInput.getText().toString());
                        }
                        // The box is cleared before closing so the next show starts empty.
                        mBtnInput.setText("");
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * An empty respondent returns early, so the label stays hidden. "abc" shows as 回复abc: and
     * makes the label visible.
     */
    public void setRespondentView(String respondent) {
        if (ObjectUtils.isEmpty(respondent))
            return;
        mTvRespondent.setText("回复" + respondent + ":");
        mTvRespondent.setVisibility(View.VISIBLE);
    }

    /**
     * The label is hidden after super.show, so setRespondentView has to be called after show() or
     * its text stays hidden.
     */
    @Override
    public void show() {
        super.show();
        mTvRespondent.setVisibility(View.GONE);
        // The Handler uses the looper of the calling thread, so show must run on the main thread.
        // The keyboard is requested 300 ms after the dialog is shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyBoardUtils.showSoftInputFromWindow(activity, mBtnInput);
            }
        }, 300);
    }

    /**
     * The dialog is made full screen width, kept at its current height, placed at the bottom and
     * given a transparent background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnClickReplyListenter(CommentDialog.onClickReplyListenter onClickReplyListenter) {
        this.onClickReplyListenter = onClickReplyListenter;
    }

    public interface onClickReplyListenter {
        void onClick(String text);
    }

}
