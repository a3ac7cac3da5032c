/*
 * Builds a title-less dialog from dialog_post_id_success that the back key cannot close, and wires
 * its two buttons. Each button first dismisses the dialog and then calls its own listener, if one
 * has been set; a listener can be set or replaced at any time before the tap.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.example.newmidou.R;
import com.example.newmidou.mInterface.OnClickCancelListener;
import com.example.newmidou.mInterface.OnClickSuccessListener;

/**
 * Tells that the identity information was submitted. "确定" and "返回" both close it and report
 * to their listeners.
 */
public class PostIdSuccessDialog extends Dialog {

    private OnClickSuccessListener onClickSuccessListener;
    private OnClickCancelListener onClickCancelListener;

    public PostIdSuccessDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView adds the content, so these
        // two calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_post_id_success);
        // With cancelling off, the dialog closes only through the two buttons, so one of the two
        // listeners always hears about the close.
        setCancelable(false);
        findViewById(R.id.tv_post_id_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that opens a new
                // screen or another dialog is not covered by this one.
                dismiss();
                if (onClickSuccessListener != null) {
                    onClickSuccessListener.onClickSuccess();
                }
            }
        });
        findViewById(R.id.tv_post_id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCancelListener != null) {
                    onClickCancelListener.onClickCancel();
                }
            }
        });
    }

    public void setOnClickSuccessListener(OnClickSuccessListener listener) {
        this.onClickSuccessListener = listener;
    }

    public void setOnClickCancelListener(OnClickCancelListener listener) {
        this.onClickCancelListener = listener;
    }
}
