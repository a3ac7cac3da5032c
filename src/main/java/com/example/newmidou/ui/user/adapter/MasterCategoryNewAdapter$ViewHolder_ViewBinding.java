/*
 * Looks up the four row views of a MasterCategoryNewAdapter.ViewHolder by resource id inside a
 * source view and stores them in the holder's fields. unbind later sets those fields back to null.
 * The constructor fills the fields, and unbind can succeed only once per binding.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class MasterCategoryNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MasterCategoryNewAdapter.ViewHolder target;

  public MasterCategoryNewAdapter$ViewHolder_ViewBinding(MasterCategoryNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view is not of the requested class.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterCategoryNewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivDelete = null;
    target.tvName = null;
    target.tvAuth = null;
  }
}
