/*
 * Works the same way as InputPayWordDialog, asking for a six-character payment password, raising
 * the keyboard after a delay and hiding it on dismiss, but accepts any Activity as context.
 * Validation messages go through its own showToast, which builds one custom-layout toast on first
 * use and reuses it for later messages. A successful commit hands the text to the Callback, if one
 * is set, and then dismisses.
 */
package com.example.newmidou.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.newmidou.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.KeyBoardUtils;

public class InputPayWordDialog2 extends Dialog {

    @BindView(R.id.mPswEditText)
    MNPasswordEditText mMPswEditText;
    private Activity activity;

    private Callback callback;

    public InputPayWordDialog2(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_ainput_payword);
        ButterKnife.bind(this);
        // The cast throws ClassCastException unless the context is an Activity.
        activity = (Activity) context;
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both casts match the field types already and change nothing.
                KeyBoardUtils.showSoftInputFromWindow((Activity) activity, (EditText) mMPswEditText);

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
                showToast( "请输入支付密码");
                return;
            }

            // An entry such as "1234567" (seven characters) is rejected here, just as a shorter
            // one is.
            if (payword.length()!=6) {
                showToast( "请输入正确的支付密码");
                return;
            }


            if (callback != null) {
                callback.callback(payword);
            }
            dismiss();
        }
    }
    /**
     * Created lazily on the first message and kept for the life of the dialog, so every later
     * message reuses this one toast.
     */
    private Toast mToast;
    public void showToast(final Object msg) {
        // A null message shows nothing; any other object is shown through toString().
        if (msg == null) {
            return;
        }

        // The work is run on the UI thread, so showToast may be called from any thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mToast == null) {
                    View view = View.inflate(activity, R.layout.layout_toast, null);
                    ((TextView) view.findViewById(R.id.toast_tv)).setText(msg.toString());
                    mToast = Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    // setText runs before setView, while the toast still holds the view that
                    // makeText built; the custom view's own label is set separately above.
                    mToast.setText(msg.toString());
                    mToast.setView(view);

                } else {
                    // Later calls only change the text in the existing view instead of building a
                    // new toast.
                    View existsView = mToast.getView();
                    ((TextView) existsView.findViewById(R.id.toast_tv)).setText(msg.toString());

                }
                mToast.show();
            }
        });
    }
}
