/*
 * Wires CheckOldPhoneActivity's views to its fields by resource id and routes taps on the get-code
 * button to the activity's onViewClicked. The constructor finds each view under a root view and
 * stores it in the target's field. unbind reverses this by nulling every field and detaching the
 * listener, and it may run only once.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class CheckOldPhoneActivity_ViewBinding implements Unbinder {
    /**
     * This is cleared on unbind, and a null value marks the binding as already released.
     */
    private CheckOldPhoneActivity target;

    /**
     * This is kept so that unbind can remove the click listener after the activity's own field has
     * been nulled.
     */
    private View btnGetcodeView;

    public CheckOldPhoneActivity_ViewBinding(CheckOldPhoneActivity target) {
        // The window's decor view is the lookup root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public CheckOldPhoneActivity_ViewBinding(final CheckOldPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has another type.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'mBtnGetcode' and method 'onViewClicked'");
        target.mBtnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'mBtnGetcode'", BGButton.class);
        btnGetcodeView = view;
        // The debouncing listener ignores repeat taps that arrive before the main thread has
        // handled the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckOldPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.etPhone = null;
        target.tv2 = null;
        target.etCode = null;
        target.mBtnGetcode = null;

        btnGetcodeView.setOnClickListener(null);
        btnGetcodeView = null;
    }
}
