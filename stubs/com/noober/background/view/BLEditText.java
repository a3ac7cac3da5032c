// Stand-in for BackgroundLibrary's BLEditText (com.noober.background.view): an EditText whose background comes from the layout, here a plain EditText.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BLEditText extends EditText {

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
