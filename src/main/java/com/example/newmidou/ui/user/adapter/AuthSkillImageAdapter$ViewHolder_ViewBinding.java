/*
 * Looks up the holder's cover and delete image views in the item layout and stores them on the
 * holder, and unbind later clears them.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class AuthSkillImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthSkillImageAdapter.ViewHolder target;

  public AuthSkillImageAdapter$ViewHolder_ViewBinding(AuthSkillImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthSkillImageAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled here first, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.delete = null;
  }
}
