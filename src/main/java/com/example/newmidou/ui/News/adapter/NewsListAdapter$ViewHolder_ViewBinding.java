/*
 * Binds a NewsListAdapter row holder to its item view. The constructor looks up fourteen views by
 * id under the row's root and stores each one in the holder's fields, cast to its expected widget
 * type. unbind sets all fourteen fields back to null. No click handlers are attached here; the
 * holder registers its own listeners on these fields.
 */
package com.example.newmidou.ui.News.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.BGButton;

public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. It is nulled on unbind so a second unbind is rejected.
   */
  private NewsListAdapter.ViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once, so the item
   * layout must contain all fourteen ids with matching widget types.
   */
  public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", TextView.class);
    target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NineGridTestLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mTvDiggNum = Utils.findRequiredViewAsType(source, R.id.tv_diggNum, "field 'mTvDiggNum'", TextView.class);
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", BGButton.class);
    target.llDiggNum = Utils.findRequiredViewAsType(source, R.id.ll_diggNum, "field 'llDiggNum'", LinearLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
    target.btn_buy_tutorial = Utils.findRequiredViewAsType(source, R.id.btn_buy_tutorial, "field 'btn_buy_tutorial'", BGButton.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_skills_certification = Utils.findRequiredViewAsType(source, R.id.tv_skills_certification, "field 'tv_skills_certification'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder keeping references to views once the binding is
    // released.
    target.mIvAvatar = null;
    target.mIvName = null;
    target.mIvInfo = null;
    target.mTvContent = null;
    target.mGvImage = null;
    target.mTvCommentNum = null;
    target.mTvDiggNum = null;
    target.mBtnFollow = null;
    target.llDiggNum = null;
    target.mVideoPlayer = null;
    target.ll_fee = null;
    target.btn_buy_tutorial = null;
    target.tv_read = null;
    target.tv_skills_certification = null;
  }
}
