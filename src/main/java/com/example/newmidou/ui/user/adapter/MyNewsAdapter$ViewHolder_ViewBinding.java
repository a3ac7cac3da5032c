/*
 * Fills the view fields of a MyNewsAdapter.ViewHolder from an inflated row and releases them
 * again. The constructor looks up each of the eleven views by resource id, checks its type and
 * stores it straight into the holder. unbind clears the same eleven fields so the holder stops
 * referencing those views. The binding must be constructed before the holder touches any of these
 * fields, and unbind may run only once.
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

public class MyNewsAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; unbind sets this to null, which marks the binding as released.
     */
    private MyNewsAdapter.ViewHolder target;

    public MyNewsAdapter$ViewHolder_ViewBinding(MyNewsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different type, and
        // the quoted field name goes into that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NineGridTestLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
        target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
        target.mLlRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'mLlRead'", LinearLayout.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
        target.mLlCommentNum = Utils.findRequiredViewAsType(source, R.id.ll_commentNum, "field 'mLlCommentNum'", LinearLayout.class);
        target.mTvDiggNum = Utils.findRequiredViewAsType(source, R.id.tv_diggNum, "field 'mTvDiggNum'", TextView.class);
        target.mLlDiggNum = Utils.findRequiredViewAsType(source, R.id.ll_diggNum, "field 'mLlDiggNum'", LinearLayout.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyNewsAdapter.ViewHolder target = this.target;
        // Because target is cleared on the first call, a second unbind fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTime = null;
        target.mGvImage = null;
        target.mVideoPlayer = null;
        target.mTvRead = null;
        target.mLlRead = null;
        target.mTvCommentNum = null;
        target.mLlCommentNum = null;
        target.mTvDiggNum = null;
        target.mLlDiggNum = null;
        target.mLlRoot = null;
    }
}
