/*
 * Connects VerifyPayActivity's six view fields to its layout and sends clicks on the code link and
 * the submit button to onViewClicked. Only those two views are kept in fields here, so unbind can
 * remove their listeners. unbind works once: it clears the target and every field, and a second
 * call throws.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class VerifyPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind relies on that to reject repeat calls.
     */
    private VerifyPayActivity target;

    private View view7f0a03ca;

    private View view7f0a023a;

    @UiThread
    public VerifyPayActivity_ViewBinding(VerifyPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPayActivity_ViewBinding(final VerifyPayActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmscode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmscode'", EditText.class);
        // Found once as a plain View so the same reference serves both the typed field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_smscode, "field 'tvSmscode' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, naming the field in the message.
        target.tvSmscode = Utils.castView(view, R.id.tv_smscode, "field 'tvSmscode'", TextView.class);
        view7f0a03ca = view;
        // Debounced so a quick double tap on the link sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassowrd = Utils.findRequiredViewAsType(source, R.id.et_passowrd, "field 'etPassowrd'", EditText.class);
        target.etPassowrdAgain = Utils.findRequiredViewAsType(source, R.id.et_passowrd_again, "field 'etPassowrdAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commpy, "field 'btnCommpy' and method 'onViewClicked'");
        // Same single lookup for the submit button, which must be a BGButton or the cast fails.
        target.btnCommpy = Utils.castView(view, R.id.btn_commpy, "field 'btnCommpy'", BGButton.class);
        view7f0a023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields are cleared so any later unbind call hits the exception
        // above.
        this.target = null;

        target.etPhone = null;
        target.etSmscode = null;
        target.tvSmscode = null;
        target.etPassowrd = null;
        target.etPassowrdAgain = null;
        target.btnCommpy = null;

        // Removes each listener so the views no longer refer to the activity through the anonymous
        // classes.
        view7f0a03ca.setOnClickListener(null);
        view7f0a03ca = null;
        view7f0a023a.setOnClickListener(null);
        view7f0a023a = null;
    }
}
