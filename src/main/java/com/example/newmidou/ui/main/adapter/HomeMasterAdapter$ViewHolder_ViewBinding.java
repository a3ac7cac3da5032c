/*
 * Wires a HomeMasterAdapter.ViewHolder to its item_home_master views. The constructor looks up
 * seven required views by id into the holder's fields, and unbind() nulls them again. A second
 * unbind() throws because target is already null.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class HomeMasterAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind(). That null is the "already cleared" signal.
     */
    private HomeMasterAdapter.ViewHolder target;

    public HomeMasterAdapter$ViewHolder_ViewBinding(HomeMasterAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Throws if the view is missing or of another class. The quoted field name appears only in
        // that error.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", RoundCornerImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
        target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMasterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding as released before the holder's fields are cleared.
        this.target = null;

        target.mImageView = null;
        target.mTitle = null;
        target.mContent = null;
        target.mTvTop = null;
        target.mTvBottom = null;
        target.mAmount = null;
        target.mNumber = null;
    }
}
