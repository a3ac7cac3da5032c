package com.norsarix.library.widget;

import android.app.Dialog;
import android.content.Context;

import com.norsarix.library.R;

/**
 * Small modal spinner shown while a request runs.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context, R.style.lib_loading_dialog);
        setContentView(R.layout.lib_dialog_loading);
    }

    /**
     * Shows the spinner; cancelable says whether back and a tap outside close it.
     */
    public void show(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        if (!isShowing()) {
            show();
        }
    }
}
