/*
 * Finds the six views of a follow-list row by id and stores them on FollowAdapter's holder; unbind
 * nulls them again. The item layout must contain every id with a matching view type, or
 * construction fails with an exception naming the field.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.ViewHolder target;

  public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", TextView.class);
    // This id supplies the sex icon, whose background FollowAdapter sets from the user's sex
    // value.
    target.itemFansOrFollowSex = Utils.findRequiredViewAsType(source, R.id.item_fans_or_follow_sex, "field 'itemFansOrFollowSex'", ImageView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
    target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    // target is cleared before the fields so that unbind is one-shot, and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivName = null;
    target.itemFansOrFollowSex = null;
    target.btnFollow = null;
    target.ivId = null;
    target.ivInfo = null;
  }
}
