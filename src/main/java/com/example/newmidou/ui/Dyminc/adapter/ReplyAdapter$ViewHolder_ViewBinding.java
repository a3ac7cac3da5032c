/*
 * Binds the four views of a ReplyAdapter holder (avatar, name, time and reply text) by id from one
 * inflated row, and clears them on unbind. unbind sets its stored holder to null first, so calling
 * it twice throws IllegalStateException.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class ReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReplyAdapter.ViewHolder target;

    public ReplyAdapter$ViewHolder_ViewBinding(ReplyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field text when the id is absent or the view is of
        // another class, so a mismatched layout fails while the row is being created.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvReplyContent = null;
    }
}
