/*
 * Connects VerifyPhoneActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view by id and stores it on the activity. For the five clickable
 * ids (SMS text, register button, two agreement texts, back icon) it attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it nulls every
 * field, removes each listener and drops the held views.
 */
package com.example.newmidou.ui.Login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards; unbind uses that to detect a second call.
     */
    private VerifyPhoneActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners. iv_back has no field on
     * the activity, so view2 is its only reference.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity activity) {
        // Searches the whole window decor view, so ids anywhere in the content layout resolve.
        this(activity, activity.getWindow().getDecorView());
    }

    public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View view) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSms = Utils.findRequiredViewAsType(view, R.id.et_sms, "field 'etSms'", EditText.class);
        // findRequiredView followed by castView keeps one view object for both the field and the
        // listener, where findRequiredViewAsType would only return the field.
        view6 = Utils.findRequiredView(view, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
        target.tvSms = Utils.castView(view6, R.id.tv_sms, "field 'tvSms'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the SMS text
        // normally gives one onViewClicked call.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassowrd = Utils.findRequiredViewAsType(view, R.id.et_passowrd, "field 'etPassowrd'", EditText.class);
        view3 = Utils.findRequiredView(view, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view3, R.id.btn_register, "field 'btnRegister'", BGButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linLoginCleaningPhone = Utils.findRequiredViewAsType(view, R.id.lin_login_cleaning_phone, "field 'linLoginCleaningPhone'", LinearLayout.class);
        target.radioIv = Utils.findRequiredViewAsType(view, R.id.radio_iv, "field 'radioIv'", ImageView.class);
        target.tvXieyi = Utils.findRequiredViewAsType(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        view4 = Utils.findRequiredView(view, R.id.tv_xieyi_user, "field 'tvXieyiUser' and method 'onViewClicked'");
        target.tvXieyiUser = Utils.castView(view4, R.id.tv_xieyi_user, "field 'tvXieyiUser'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view5 = Utils.findRequiredView(view, R.id.tv_xieyi_private, "field 'tvXieyiPrivate' and method 'onViewClicked'");
        target.tvXieyiPrivate = Utils.castView(view5, R.id.tv_xieyi_private, "field 'tvXieyiPrivate'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomHint = Utils.findRequiredViewAsType(view, R.id.ll_bottom_hint, "field 'llBottomHint'", LinearLayout.class);
        target.mEtInviteCode = Utils.findRequiredViewAsType(view, R.id.et_invitecode, "field 'mEtInviteCode'", EditText.class);
        // The back icon has no field, so only its click is bound; the description string therefore
        // names just the method.
        view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyPhoneActivity target = this.target;
        // The first unbind call nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSms = null;
        target.tvSms = null;
        target.etPassowrd = null;
        target.btnRegister = null;
        target.linLoginCleaningPhone = null;
        target.radioIv = null;
        target.tvXieyi = null;
        target.tvXieyiUser = null;
        target.tvXieyiPrivate = null;
        target.llBottomHint = null;
        target.mEtInviteCode = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listener classes.
        view6.setOnClickListener(null);
        view6 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
