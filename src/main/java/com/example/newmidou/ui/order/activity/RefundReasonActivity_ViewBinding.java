/*
 * Connects a RefundReasonActivity to its layout: the constructor finds two text views and a
 * RecyclerView by id, stores them in the activity's fields and sends clicks on the cancl view to
 * the activity's onClick, while unbind undoes all of it.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class RefundReasonActivity_ViewBinding implements Unbinder {
    private RefundReasonActivity target;
    private View view7f0900c7;

    public RefundReasonActivity_ViewBinding(RefundReasonActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the activity's
        // content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RefundReasonActivity_ViewBinding(RefundReasonActivity target, View source) {
        this.target = target;

        target.tuikuan = Utils.findRequiredViewAsType(source, R.id.tuikuan, "field 'tuikuan'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view is kept in a field so that unbind can detach its click listener later.
        view7f0900c7 = Utils.findRequiredView(source, R.id.cancl, "field 'cancl' and method 'onClick'");
        target.cancl = Utils.castView(view7f0900c7, R.id.cancl, "field 'cancl'", TextView.class);
        view7f0900c7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RefundReasonActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tuikuan = null;
        target.recyclerView = null;
        target.cancl = null;

        view7f0900c7.setOnClickListener(null);
        view7f0900c7 = null;
    }
}
