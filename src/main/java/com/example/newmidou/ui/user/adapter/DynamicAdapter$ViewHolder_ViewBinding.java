/*
 * Finds the ten views of a feed item by id and assigns them to the DynamicAdapter holder's fields;
 * unbind sets every one of those fields back to null. The lookups use the required variant, so a
 * layout missing any id, or with a view of another type, stops the binding with an exception. The
 * ids here must match the layout that DynamicAdapter inflates.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;

public class DynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.ViewHolder target;

  public DynamicAdapter$ViewHolder_ViewBinding(DynamicAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the holder field and appears in the exception message if this
    // view is missing or is not a CircleImageView.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NineGridTestLayout.class);
    // The nice_video_player id backs mVideoPlayer, which DynamicAdapter sizes and configures only
    // for video items.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    target.llPicOrvide = Utils.findRequiredViewAsType(source, R.id.ll_picOrvide, "field 'llPicOrvide'", LinearLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mTvDiggNum = Utils.findRequiredViewAsType(source, R.id.tv_diggNum, "field 'mTvDiggNum'", TextView.class);
    target.llDiggNum = Utils.findRequiredViewAsType(source, R.id.ll_diggNum, "field 'llDiggNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.ViewHolder target = this.target;
    // Nulling target before the fields marks the binding as spent, so a repeated unbind fails here
    // rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvInfo = null;
    target.mTvContent = null;
    target.mGvImage = null;
    target.mVideoPlayer = null;
    target.llPicOrvide = null;
    target.mTvCommentNum = null;
    target.mTvDiggNum = null;
    target.llDiggNum = null;
  }
}
