/*
 * Binds CheckOldPwdActivity's three password fields and its commit button by resource id, and
 * sends commit taps to the activity's onViewClicked, where the password checks run. The
 * constructor fills the target's fields. unbind nulls them and detaches the listener, and a second
 * unbind throws.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class CheckOldPwdActivity_ViewBinding implements Unbinder {
    private CheckOldPwdActivity target;

    /**
     * This is held separately because the activity's button field is nulled before the listener is
     * detached.
     */
    private View btnCommpyView;

    public CheckOldPwdActivity_ViewBinding(CheckOldPwdActivity target) {
        // The decor view is the search root, covering every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public CheckOldPwdActivity_ViewBinding(final CheckOldPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etPassowrdOld = Utils.findRequiredViewAsType(source, R.id.et_passowrd_old, "field 'etPassowrdOld'", EditText.class);
        target.etPassowrd = Utils.findRequiredViewAsType(source, R.id.et_passowrd, "field 'etPassowrd'", EditText.class);
        target.etPassowrdAgain = Utils.findRequiredViewAsType(source, R.id.et_passowrd_again, "field 'etPassowrdAgain'", EditText.class);
        // The button is fetched as a plain View first, so one reference serves both the typed
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.btn_commpy, "field 'btnCommpy' and method 'onViewClicked'");
        target.btnCommpy = Utils.castView(view, R.id.btn_commpy, "field 'btnCommpy'", BGButton.class);
        btnCommpyView = view;
        // Repeat taps are ignored until the main thread has run again, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckOldPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassowrdOld = null;
        target.etPassowrd = null;
        target.etPassowrdAgain = null;
        target.btnCommpy = null;

        btnCommpyView.setOnClickListener(null);
        btnCommpyView = null;
    }
}
