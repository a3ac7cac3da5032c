/*
 * Binds the views of HomeDetailActivity's layout to its fields and sends the clicks of eleven
 * views to its single onClick(View) method. unbind later undoes both the fields and the listeners.
 * The constructor looks up each view by id in the source tree, casts it to the field's type and
 * stores it on the target. Every clickable view is also kept in a field of its own, so unbind can
 * detach its listener. A missing or wrongly typed view throws during construction, and a second
 * call to unbind throws.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.BannerLayout;
import com.example.newmidou.widget.RatingBar;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.BGButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Points at the activity until unbind runs; null afterwards, which is how a repeated unbind is
 * detected.
 */
public class HomeDetailActivity_ViewBinding implements Unbinder {
  private HomeDetailActivity target;

  /**
   * Each View field below holds one clickable view found in the constructor, so unbind can remove
   * its listener. All of them stay non-null from construction until unbind.
   */
  private View view7f09048d;

  private View view7f09049e;

  private View view7f090470;

  private View view7f0900a1;

  private View view7f0901ee;

  private View view7f09021c;

  private View view7f090236;

  private View view7f090277;

  private View view7f090542;

  private View view7f090095;

  private View view7f0901e3;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set
   * when this runs; otherwise the required lookups throw.
   */
  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string passed to each lookup names the field or method it serves and goes into the
   * exception if the id is missing or has the wrong type. For example, a layout without tv_info
   * reports "field 'mTvInfo' and method 'onClick'".
   */
  public HomeDetailActivity_ViewBinding(final HomeDetailActivity target, View source) {
    this.target = target;

    // Scratch slot reused for every view that needs both a field and a listener, so one lookup
    // serves the cast, the stored field and setOnClickListener.
    View view;
    target.mTvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'mTvTitleDetail'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mTvPrice'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    // findRequiredView and then castView, rather than findRequiredViewAsType, because the plain
    // View is needed again to store in view7f09048d and to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'mTvInfo' and method 'onClick'");
    target.mTvInfo = Utils.castView(view, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    view7f09048d = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled on the main thread, so a quick double tap reaches target.onClick once. The
    // activity tells the sources apart by clientView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mulu, "field 'mTvMulu' and method 'onClick'");
    target.mTvMulu = Utils.castView(view, R.id.tv_mulu, "field 'mTvMulu'", TextView.class);
    view7f09049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    target.mllIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'mllIntro'", LinearLayout.class);
    target.mllMulu = Utils.findRequiredViewAsType(source, R.id.ll_mulu, "field 'mllMulu'", LinearLayout.class);
    target.mllComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mllComment'", LinearLayout.class);
    target.mRecycleViewMulu = Utils.findRequiredViewAsType(source, R.id.recyclerView_mulu, "field 'mRecycleViewMulu'", RecyclerView.class);
    target.mRecycleViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'mRecycleViewComment'", RecyclerView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvname = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mTvname'", TextView.class);
    target.mTvSkillCertification = Utils.findRequiredViewAsType(source, R.id.tv_skills_certification, "field 'mTvSkillCertification'", TextView.class);
    target.mTvPersonIntro = Utils.findRequiredViewAsType(source, R.id.tv_person_intro, "field 'mTvPersonIntro'", TextView.class);
    target.mIvScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'mIvScore'", RatingBar.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_comment, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBGButtonFollow' and method 'onClick'");
    target.mBGButtonFollow = Utils.castView(view, R.id.btn_follow, "field 'mBGButtonFollow'", BGButton.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_intro, "field 'mVideoPlayer'", RotateVideoView.class);
    target.mBlMasterDetailBanner = Utils.findRequiredViewAsType(source, R.id.bl_master_detail_banner, "field 'mBlMasterDetailBanner'", BannerLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_live, "field 'mImageViewLive' and method 'onClick'");
    target.mImageViewLive = Utils.castView(view, R.id.image_live, "field 'mImageViewLive'", ImageView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    target.mReVedio = Utils.findRequiredViewAsType(source, R.id.re_vedio, "field 'mReVedio'", RelativeLayout.class);
    // From iv_back on, the views have no field on the activity; only their listener is bound, so
    // the view7f... fields are their only references here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixun, "method 'onClick'");
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_complaint, "method 'onClick'");
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onClick(clientView);
      }
    });
  }

  /**
   * Copies target into a local and nulls the field before clearing anything, so a second call
   * fails the null check instead of clearing again.
   */
  @Override
  public void unbind() {
    HomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views of a layout that is being
    // torn down.
    target.mTvTitleDetail = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvRead = null;
    target.mTvInfo = null;
    target.mTvMulu = null;
    target.mTvComment = null;
    target.mllIntro = null;
    target.mllMulu = null;
    target.mllComment = null;
    target.mRecycleViewMulu = null;
    target.mRecycleViewComment = null;
    target.mIvAvatar = null;
    target.mTvname = null;
    target.mTvSkillCertification = null;
    target.mTvPersonIntro = null;
    target.mIvScore = null;
    target.mTagFlowLayout = null;
    target.mBGButtonFollow = null;
    target.mVideoPlayer = null;
    target.mBlMasterDetailBanner = null;
    target.llContent = null;
    target.mImageViewLive = null;
    target.mReVedio = null;

    // Removing each listener drops the anonymous listener's reference to the activity. This relies
    // on the constructor having filled all eleven view fields, because none of them is checked for
    // null.
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
