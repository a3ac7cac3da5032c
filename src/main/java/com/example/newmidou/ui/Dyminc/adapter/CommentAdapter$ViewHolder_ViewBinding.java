/*
 * Binds and releases the row views of a CommentAdapter holder: the constructor looks up each view
 * by id in the inflated row and stores it in the matching holder field, and unbind clears those
 * fields again. The constructor must run before the holder's listeners or build touch its fields,
 * and unbind can run only once per binding.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.BGButton;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder; unbind sets it to null, which is what makes a second
     * unbind fail.
     */
    private CommentAdapter.ViewHolder target;

    public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field text if the row has no view with that id or the
        // view is not of the given class, so a layout change shows up at bind time rather than as
        // a later null.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'mTvReplyName'", TextView.class);
        target.mTvByReplyName = Utils.findRequiredViewAsType(source, R.id.tv_by_reply_name, "field 'mTvByReplyName'", TextView.class);
        target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
        target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", BGButton.class);
        target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mTvReplyName = null;
        target.mTvByReplyName = null;
        target.mTvReplyContent = null;
        target.mTvMoreComment = null;
        target.mLlReply = null;
    }
}
