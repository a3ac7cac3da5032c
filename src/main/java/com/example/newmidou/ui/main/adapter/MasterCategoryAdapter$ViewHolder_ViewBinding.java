/*
 * Connects the logo, name and count views of a MasterCategoryAdapter row holder to its layout, and
 * later releases them. The constructor fills the fields, and unbind clears them once.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class MasterCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasterCategoryAdapter.ViewHolder target;

  public MasterCategoryAdapter$ViewHolder_ViewBinding(MasterCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if source lacks iv_logo or the view is not a CircleImageView; the quoted
    // text names the field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterCategoryAdapter.ViewHolder target = this.target;
    // target is nulled first, so any later unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.mNumber = null;
  }
}
