/*
 * Connects SettingActivity to its views. The constructor looks up one TextView into the activity's
 * field and puts a debouncing click listener on seven views, each kept in its own field. Every
 * listener forwards to the single onViewClicked(View) handler. unbind may run once after
 * construction: it drops the target and the TextView field, then removes each listener so the
 * views stop referring to the activity.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is how a second unbind call
     * is detected.
     */
    private SettingActivity target;

    /**
     * Each of these view fields keeps one clickable view only so unbind can later remove its
     * listener.
     */
    private View view7f0a00d9;

    private View view7f0a00d2;

    private View view7f0a00d3;

    private View view7f0a00d8;

    private View view7f0a00dc;

    private View view7f0a009c;

    private View view7f0a00ec;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted text goes into that error message.
        target.mTvRestPhone = Utils.findRequiredViewAsType(source, R.id.tv_resetPhone, "field 'mTvRestPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_resetPhone, "method 'onViewClicked'");
        view7f0a00d9 = view;
        // The debouncing listener ignores a second click that arrives while the first is still
        // pending, so a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the clicked view, so the activity
                // must tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_resetPwd, "method 'onViewClicked'");
        view7f0a00d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_resetPayPwd, "method 'onViewClicked'");
        view7f0a00d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_notice, "method 'onViewClicked'");
        view7f0a00d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_videoSett, "method 'onViewClicked'");
        view7f0a00dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_loginOut, "method 'onViewClicked'");
        view7f0a009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_zhuxiao, "method 'onViewClicked'");
        view7f0a00ec = view;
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
        SettingActivity target = this.target;
        // A repeated unbind lands here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are touched, so the check above rejects any later call even if
        // the rest of this method were to fail.
        this.target = null;

        target.mTvRestPhone = null;

        // Removing the listener drops the anonymous listener, and with it the view's reference to
        // the activity, before the field itself is released.
        view7f0a00d9.setOnClickListener(null);
        view7f0a00d9 = null;
        view7f0a00d2.setOnClickListener(null);
        view7f0a00d2 = null;
        view7f0a00d3.setOnClickListener(null);
        view7f0a00d3 = null;
        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
        view7f0a00dc.setOnClickListener(null);
        view7f0a00dc = null;
        view7f0a009c.setOnClickListener(null);
        view7f0a009c = null;
        view7f0a00ec.setOnClickListener(null);
        view7f0a00ec = null;
    }
}
