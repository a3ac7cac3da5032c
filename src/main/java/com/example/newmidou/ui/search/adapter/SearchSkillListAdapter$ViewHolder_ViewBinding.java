/*
 * Binds the single skill-name text view of a skill row holder by ID and clears it on unbind. The
 * constructor fails if the view is missing or is not a TextView, and a second unbind throws
 * because the target is already null.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class SearchSkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSkillListAdapter.ViewHolder target;

  public SearchSkillListAdapter$ViewHolder_ViewBinding(SearchSkillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_skill_name = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tv_skill_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSkillListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_skill_name = null;
  }
}
