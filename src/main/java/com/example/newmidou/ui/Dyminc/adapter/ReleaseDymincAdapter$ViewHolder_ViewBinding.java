/*
 * Binds the three image views of a ReleaseDymincAdapter holder from one inflated item and clears
 * them again on unbind; a second unbind throws because the stored holder is set to null on the
 * first.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class ReleaseDymincAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReleaseDymincAdapter.ViewHolder target;

    public ReleaseDymincAdapter$ViewHolder_ViewBinding(ReleaseDymincAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, fails here with the quoted field text.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReleaseDymincAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCover = null;
        target.delete = null;
        target.ivAdd = null;
    }
}
