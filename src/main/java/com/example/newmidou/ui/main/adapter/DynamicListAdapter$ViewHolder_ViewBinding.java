/*
 * Wires a DynamicListAdapter.ViewHolder to its item_dynamic views. The constructor looks up each
 * required child view by id and stores it in the holder's matching field. unbind() nulls those
 * fields again. Because unbind() sets target to null, a second call throws.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;

public class DynamicListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can reach the holder's fields. Null means the bindings were already
     * cleared.
     */
    private DynamicListAdapter.ViewHolder target;

    public DynamicListAdapter$ViewHolder_ViewBinding(DynamicListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name is only used in that error message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", TextView.class);
        target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", TextView.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
        target.mTvDiggNum = Utils.findRequiredViewAsType(source, R.id.tv_diggNum, "field 'mTvDiggNum'", TextView.class);
        target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NineGridTestLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
        target.llDiggNum = Utils.findRequiredViewAsType(source, R.id.ll_diggNum, "field 'llDiggNum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.ViewHolder target = this.target;
        // Only the first unbind() succeeds, so a double release shows up at once instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the holder fields are nulled, so the binding counts as released even if a
        // later step fails.
        this.target = null;

        target.mIvAvatar = null;
        target.mIvName = null;
        target.mIvInfo = null;
        target.mBtnFollow = null;
        target.mTvContent = null;
        target.mTvCommentNum = null;
        target.mTvDiggNum = null;
        target.mGvImage = null;
        target.mVideoPlayer = null;
        target.llDiggNum = null;
    }
}
