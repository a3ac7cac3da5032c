/*
 * Binds SplashActivity's two view fields to its layout and clears them again. The constructor
 * looks up the ViewStub and the BGButton by id and stores them on the activity. unbind nulls both
 * fields and the stored target, so a second unbind call throws IllegalStateException.
 */
package com.example.newmidou.ui.Login.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity activity) {
        // Uses the window's decor view as the search root, so both ids must exist in the
        // activity's inflated layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;

        target.mContentViewstub = Utils.findRequiredViewAsType(view, R.id.content_viewstub, "field 'mContentViewstub'", ViewStub.class);
        target.mBtnJump = Utils.findRequiredViewAsType(view, R.id.btn_jump, "field 'mBtnJump'", BGButton.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentViewstub = null;
        target.mBtnJump = null;
    }
}
