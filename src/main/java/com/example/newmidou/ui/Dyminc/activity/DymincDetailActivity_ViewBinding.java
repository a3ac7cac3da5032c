/*
 * Connects DymincDetailActivity's view fields to the views of a layout and sends clicks on five of
 * those views to the activity's single OnClick method. The constructor looks each view up under
 * the source view and stores it on the target's fields. It also keeps each clickable view in a
 * field of its own so that unbind can later detach its listener. unbind is meant to run once after
 * construction: it clears the target's fields and every listener set here, and a second call
 * throws.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.CoustomRefreshView;

public class DymincDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private DymincDetailActivity target;

  /**
   * This field and the four View fields after it hold the clickable views only so unbind can
   * remove their listeners; each is nulled after that.
   */
  private View view7f0900a1;

  private View view7f090478;

  private View view7f09026a;

  private View view7f090234;

  private View view7f09021c;

  public DymincDetailActivity_ViewBinding(DymincDetailActivity target) {
    // Uses the activity's window decor view as the root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DymincDetailActivity_ViewBinding(final DymincDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // The quoted text names the field in the error raised if the view is missing or of another
    // type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", TextView.class);
    target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // in view7f0900a1 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'OnClick'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
    view7f0900a1 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so a
    // quick double tap reaches OnClick once. All five listeners pass the clicked view to the same
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NineGridTestLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    target.mTvCommentNumDetail = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNumDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diggNum, "field 'mTvDiggNumDetail' and method 'OnClick'");
    target.mTvDiggNumDetail = Utils.castView(view, R.id.tv_diggNum, "field 'mTvDiggNumDetail'", TextView.class);
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    // iv_back, iv_right and ll_commentNum are click targets only: no target field keeps them, just
    // the View fields here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'OnClick'");
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commentNum, "method 'OnClick'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DymincDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIvName = null;
    target.mIvInfo = null;
    target.mBtnFollow = null;
    target.mTvContent = null;
    target.mGvImage = null;
    target.mVideoPlayer = null;
    target.mTvCommentNumDetail = null;
    target.mTvDiggNumDetail = null;
    target.mListview = null;
    target.mRefLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
