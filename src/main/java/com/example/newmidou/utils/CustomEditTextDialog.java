/*
 * Builds a title-less dialog from the dialog_custom_edit_text layout and keeps its title and input
 * views. The constructor wires both buttons to forward clicks to listener fields that the setters
 * fill later. The click handlers read those fields at click time, so a listener may be set or
 * replaced at any moment before the click. Callers read or configure the typed text through
 * getEditText.
 */
package com.example.newmidou.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newmidou.R;

/**
 * A dialog with a title, one input field and cancel/confirm buttons. The buttons run the
 * listeners set on them; the dialog stays open until a listener dismisses it (cancel without a
 * listener just closes it).
 */
public class CustomEditTextDialog extends Dialog {

    private TextView mTvTitle;
    private EditText mEtContent;
    private View.OnClickListener onSureListener;
    private View.OnClickListener onCancelListener;

    public CustomEditTextDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, because Android rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_edit_text);
        mTvTitle = findViewById(R.id.tv_custom_dialog_title);
        mEtContent = findViewById(R.id.et_custom_dialog_content);
        findViewById(R.id.tv_custom_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a sure listener, the confirm button does nothing.
                if (onSureListener != null) {
                    onSureListener.onClick(v);
                }
            }
        });
        findViewById(R.id.tv_custom_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the live field, so callers can read its text or attach filters such as
     * CashierInputFilter.
     */
    public EditText getEditText() {
        return mEtContent;
    }

    public void setTile(String title) {
        mTvTitle.setText(title);
    }

    public void setHint(String hint) {
        mEtContent.setHint(hint);
    }

    public void setOnSureListener(View.OnClickListener listener) {
        this.onSureListener = listener;
    }

    public void setOnCanlceListener(View.OnClickListener listener) {
        this.onCancelListener = listener;
    }
}
