package com.norsarix.library.widget;

import android.content.Context;

import com.norsarix.library.R;

/**
 * HintDialog for warnings: the title in red and a longer message read left to right. Same buttons
 * and Callback as HintDialog.
 */
public class HintDialog2 extends HintDialog {

    public HintDialog2(Context context, String title, String message, String[] buttons) {
        super(context, R.layout.lib_dialog_hint2, title, message, buttons);
    }
}
