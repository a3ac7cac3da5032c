/*
 * Binds the sixteen views of one collection list row to the fields of
 * MyCollectionAdapter.ViewHolder, and later clears them. The constructor looks up each view by id
 * in the row's root view and stores it in the holder's matching field. unbind reverses this by
 * nulling the same fields. The binding keeps the only reference to its holder here, and whether
 * that reference is null also records whether unbind has already run.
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
import com.norsarix.library.widget.BGButton;

public class MyCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by the first unbind, so a null value means the bindings
   * are already gone.
   */
  private MyCollectionAdapter.ViewHolder target;

  public MyCollectionAdapter$ViewHolder_ViewBinding(MyCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails during construction if the row layout lacks the id or holds a view of
    // another type. The quoted field name only appears in that error message. The fields bound
    // here must stay in step with the @BindView fields of the holder.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_details_title, "field 'mTitle'", TextView.class);
    target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mTvName'", TextView.class);
    target.mTvSkillsCertification = Utils.findRequiredViewAsType(source, R.id.tv_skills_certification, "field 'mTvSkillsCertification'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mTvDiggNum = Utils.findRequiredViewAsType(source, R.id.tv_diggNum, "field 'mTvDiggNum'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", BGButton.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NineGridTestLayout.class);
    target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
    target.btn_buy_tutorial = Utils.findRequiredViewAsType(source, R.id.btn_buy_tutorial, "field 'btn_buy_tutorial'", BGButton.class);
    target.mLlDiggNum = Utils.findRequiredViewAsType(source, R.id.ll_diggNum, "field 'mLlDiggNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already dropped the
    // holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released even while the holder object itself
    // stays reachable.
    target.mIvAvatar = null;
    target.mTitle = null;
    target.mIvInfo = null;
    target.mTvName = null;
    target.mTvSkillsCertification = null;
    target.mTvRead = null;
    target.mTvCommentNum = null;
    target.mTvDiggNum = null;
    target.mTvCollect = null;
    target.mLlCollect = null;
    target.mBtnFollow = null;
    target.mVideoPlayer = null;
    target.mGvImage = null;
    target.ll_fee = null;
    target.btn_buy_tutorial = null;
    target.mLlDiggNum = null;
  }
}
