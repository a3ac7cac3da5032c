/*
 * Attaches the six view fields of a SkillAdapter.ViewHolder to views found by id under the row
 * root, and clears them on unbind. Each lookup checks the view's type and fails with the quoted
 * field name if the id is missing, so item_skill must contain all six ids.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class SkillAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind. That is how a repeated unbind is detected and rejected with
     * IllegalStateException.
     */
    private SkillAdapter.ViewHolder target;

    @UiThread
    public SkillAdapter$ViewHolder_ViewBinding(SkillAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        SkillAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.content = null;
        target.amount = null;
        target.tvTop = null;
        target.tvBottom = null;
    }
}
