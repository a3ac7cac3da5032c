/*
 * Looks up the seven row views of a VisitListAdapter.ViewHolder by resource id and stores them in
 * its fields, then clears them again on unbind. The constructor does every lookup at once. unbind
 * first drops the held target, so a second call fails, and then nulls each field.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class VisitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private VisitListAdapter.ViewHolder target;

  public VisitListAdapter$ViewHolder_ViewBinding(VisitListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", TextView.class);
    target.itemFansOrFollowSex = Utils.findRequiredViewAsType(source, R.id.item_fans_or_follow_sex, "field 'itemFansOrFollowSex'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is read before being nulled, so only the first call
    // gets past here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivName = null;
    target.itemFansOrFollowSex = null;
    target.tvTime = null;
    target.ivId = null;
    target.ivInfo = null;
    target.tvNumber = null;
  }
}
