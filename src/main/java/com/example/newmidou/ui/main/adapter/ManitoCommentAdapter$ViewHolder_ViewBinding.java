/*
 * Connects the five views of a ManitoCommentAdapter comment row to its layout: avatar, name, star
 * rating, time and text. The constructor fills the holder's fields from the row view. unbind nulls
 * them and may succeed only once.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RatingBar;
import com.norsarix.library.utils.CircleImageView;

public class ManitoCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManitoCommentAdapter.ViewHolder target;

  public ManitoCommentAdapter$ViewHolder_ViewBinding(ManitoCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no iv_avatar view or that view is not a
    // CircleImageView. The quoted field name goes into that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // iv_score must be the app's own RatingBar widget, the one whose setStar the holder calls.
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ManitoCommentAdapter.ViewHolder target = this.target;
    // this.target is cleared before the fields, so a repeated unbind sees null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.ivScore = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
