// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary): the pay-password field, here a plain EditText.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MNPasswordEditText extends EditText {

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
