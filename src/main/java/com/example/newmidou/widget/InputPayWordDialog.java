/*
 * Shows a payment-password dialog that accepts a six-character entry, raises the soft keyboard
 * shortly after it appears and hides it again on dismiss. Tapping commit checks that the text is
 * not empty and has exactly six characters, reports any problem through the host activity's toast,
 * and only then passes the text to the registered Callback and closes. The context must be an
 * MBaseActivity, because the constructor casts it.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.KeyBoardUtils;

public class InputPayWordDialog extends Dialog {

    @BindView(R.id.mPswEditText)
    MNPasswordEditText mMPswEditText;
    private MBaseActivity activity;

    private Callback callback;

    public InputPayWordDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_ainput_payword);
        ButterKnife.bind(this);
        // The cast throws ClassCastException for any other context; the activity is kept for
        // toasts and keyboard calls.
        activity = (MBaseActivity) context;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyBoardUtils.closeKeybord(activity, mMPswEditText);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The Handler binds to the calling thread's looper, so show must run on a looper thread;
        // the keyboard request waits 300 ms after the show call returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showSoftInputFromWindow(activity, mMPswEditText);

            }
        }, 300);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public interface Callback {
        void callback(String payword);
    }


    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            String payword = mMPswEditText.getText().toString();
            if (CheckUtil.isNull(payword)) {
                activity.showToast( "请输入支付密码");
                return;
            }

            // The length is counted in chars: "12345" is rejected with a toast, while "123456"
            // passes.
            if (payword.length()!=6) {
                activity.showToast( "请输入正确的支付密码");
                return;
            }


            // If no callback is set, the dialog still dismisses and the entry is dropped.
            if (callback != null) {
                callback.callback(payword);
            }
            dismiss();
        }
    }
}
