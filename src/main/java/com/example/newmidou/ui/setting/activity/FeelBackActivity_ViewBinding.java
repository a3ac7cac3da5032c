/*
 * Binds FeelBackActivity's title field, content field and commit button by resource id, searching
 * the window's decor view unless another root is given. It sets no listener, because the activity
 * attaches its own. unbind nulls all three fields and throws if it is called again.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class FeelBackActivity_ViewBinding implements Unbinder {
    private FeelBackActivity target;

    public FeelBackActivity_ViewBinding(FeelBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeelBackActivity_ViewBinding(FeelBackActivity target, View source) {
        this.target = target;

        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // The commit button is looked up as a BGButton, and a view of any other type makes the
        // lookup throw.
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", BGButton.class);
    }

    @Override
    public void unbind() {
        FeelBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtTitle = null;
        target.mEtContent = null;
        target.mTvCommit = null;
    }
}
