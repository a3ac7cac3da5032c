/*
 * Binds ComplaintActivity's content field to its view by resource id, searching under the window's
 * decor view unless another root is given. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;

    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
        this.target = target;

        // Throws if the layout has no such id or if the view is not an EditText.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ComplaintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
    }
}
