/*
 * Looks up MoreCommentActivity's eight bound views under a root view and stores them on its
 * fields, then clears them again in unbind. No listeners are attached here, because the activity
 * sets its own in initListener, so this class keeps no views of its own.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.CoustomRefreshView;

public class MoreCommentActivity_ViewBinding implements Unbinder {
  private MoreCommentActivity target;

  public MoreCommentActivity_ViewBinding(MoreCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type stops construction with an error that names the
   * field.
   */
  public MoreCommentActivity_ViewBinding(MoreCommentActivity target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.btn_input, "field 'mEtInput'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefresh'", CoustomRefreshView.class);
  }

  @Override
  public void unbind() {
    MoreCommentActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvCommentNum = null;
    target.mListview = null;
    target.mEtInput = null;
    target.mRefresh = null;
  }
}
