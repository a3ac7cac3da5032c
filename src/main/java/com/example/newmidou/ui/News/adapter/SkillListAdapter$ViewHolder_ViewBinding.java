/*
 * Finds the tv_skill_name TextView in a SkillListAdapter.ViewHolder's item layout, failing if it
 * is absent, and sets the field back to null in unbind.
 */
package com.example.newmidou.ui.News.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class SkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillListAdapter.ViewHolder target;

  public SkillListAdapter$ViewHolder_ViewBinding(SkillListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_skill_name = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tv_skill_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillListAdapter.ViewHolder target = this.target;
    // A repeated unbind sees the null target left by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_skill_name = null;
  }
}
