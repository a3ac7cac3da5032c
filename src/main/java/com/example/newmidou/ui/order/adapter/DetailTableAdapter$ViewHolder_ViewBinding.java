/*
 * Fills the four text fields of a DetailTableAdapter.ViewHolder from its item view and clears them
 * again on unbind, with no click listeners to manage.
 */
package com.example.newmidou.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class DetailTableAdapter$ViewHolder_ViewBinding implements Unbinder {
    private com.example.newmidou.ui.order.adapter.DetailTableAdapter.ViewHolder target;

    /**
     * Only the constructor with an explicit source exists, because a holder has no window. source
     * is the inflated row view, and each lookup throws if the row layout lacks the id.
     */
    public DetailTableAdapter$ViewHolder_ViewBinding(com.example.newmidou.ui.order.adapter.DetailTableAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'mTvShouyi'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        com.example.newmidou.ui.order.adapter.DetailTableAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws here because target is already null.
        this.target = null;

        target.mTvTitle = null;
        target.mTvShouyi = null;
        target.mTvTime = null;
        target.mTvMoney = null;
    }
}
