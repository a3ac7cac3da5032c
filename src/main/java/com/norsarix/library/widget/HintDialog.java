package com.norsarix.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norsarix.library.R;

/**
 * Question dialog with a title, a message and one or two buttons. With two buttons the first
 * (left) answers cancle and the second answers callback; a single button answers callback. Any
 * button closes the dialog.
 */
public class HintDialog extends Dialog {

    private Callback callback;

    public HintDialog(Context context, String title, String message, String[] buttons) {
        this(context, R.layout.lib_dialog_hint, title, message, buttons);
    }

    HintDialog(Context context, int layoutId, String title, String message, String[] buttons) {
        super(context, R.style.lib_hint_dialog);
        setContentView(layoutId);
        ((TextView) findViewById(R.id.lib_hint_title)).setText(title);
        ((TextView) findViewById(R.id.lib_hint_message)).setText(message);
        TextView left = findViewById(R.id.lib_hint_left);
        TextView right = findViewById(R.id.lib_hint_right);
        View divider = findViewById(R.id.lib_hint_button_divider);
        if (buttons.length == 1) {
            left.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            right.setText(buttons[0]);
        } else {
            left.setText(buttons[0]);
            right.setText(buttons[1]);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.cancle();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The button answers.
     */
    public interface Callback {
        /** The confirming button. */
        void callback();

        /** The cancelling button. */
        void cancle();
    }
}
