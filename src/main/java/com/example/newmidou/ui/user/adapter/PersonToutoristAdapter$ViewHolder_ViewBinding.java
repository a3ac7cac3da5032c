/*
 * Connects each view field of a PersonToutoristAdapter.ViewHolder to its view in an inflated row,
 * and releases them again. The constructor finds sixteen views by id under the given root and
 * stores them on the holder. unbind clears the same fields and detaches the holder, so it can run
 * only once per binding.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.widget.BGButton;

public class PersonToutoristAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, and that null is how a repeated unbind is
     * detected.
     */
    private PersonToutoristAdapter.ViewHolder target;

    /**
     * Each lookup searches source by id and checks the view's class. The quoted field name only
     * feeds the error raised when a required view is absent or has another type. The row inflated
     * by the adapter, item_person_home_tutorials, must therefore contain every one of these ids
     * with a matching view class.
     */
    @UiThread
    public PersonToutoristAdapter$ViewHolder_ViewBinding(PersonToutoristAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_Topic, "field 'tvTopic'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", TextView.class);
        target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NineGridTestLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
        target.videoTip = Utils.findRequiredViewAsType(source, R.id.video_tip, "field 'videoTip'", TextView.class);
        target.btn_buy_tutorial = Utils.findRequiredViewAsType(source, R.id.btn_buy_tutorial, "field 'btn_buy_tutorial'", BGButton.class);
        target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.llRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'llRead'", LinearLayout.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
        target.llCommentNum = Utils.findRequiredViewAsType(source, R.id.ll_commentNum, "field 'llCommentNum'", LinearLayout.class);
        target.mTvDiggNum = Utils.findRequiredViewAsType(source, R.id.tv_diggNum, "field 'mTvDiggNum'", TextView.class);
        target.llDiggNum = Utils.findRequiredViewAsType(source, R.id.ll_diggNum, "field 'llDiggNum'", LinearLayout.class);
        target.llListView = Utils.findRequiredViewAsType(source, R.id.ll_listView, "field 'llListView'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    /**
     * Takes the holder out and nulls this.target before clearing any field, so a second call
     * throws IllegalStateException instead of clearing twice. After this, every view field of the
     * holder is null and must not be used.
     */
    @Override
    public void unbind() {
        PersonToutoristAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopic = null;
        target.mTvContent = null;
        target.mIvInfo = null;
        target.mGvImage = null;
        target.mVideoPlayer = null;
        target.videoTip = null;
        target.btn_buy_tutorial = null;
        target.ll_fee = null;
        target.tvRead = null;
        target.llRead = null;
        target.mTvCommentNum = null;
        target.llCommentNum = null;
        target.mTvDiggNum = null;
        target.llDiggNum = null;
        target.llListView = null;
        target.llRoot = null;
    }
}
