/*
 * Binds the views of NewsDetailActivity's layout into the activity's fields and sends clicks on
 * eight of those views to its single onViewClicked method. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type; the quoted description is what a
 * missing or wrongly typed view is reported with. Every view that gets a click listener is also
 * kept in a field of this object, so that unbind can later detach that listener. unbind clears all
 * the activity's bound fields and listeners. It may run only once, because a second call throws
 * IllegalStateException.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.ProgressWebView;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.CoustomRefreshView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the seven view fields below serve
   * the same purpose.
   */
  private View btnFollowView;

  private View btnBuyTutorialView;

  private View llCommentNumView;

  private View llDiggNumView;

  private View llShoucangView;

  private View ivBackView;

  private View ivShareView;

  private View iconComplaintView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, to hold it between the lookup and the cast.
    View view;
    target.mBtnFee = Utils.findRequiredViewAsType(source, R.id.btn_fee, "field 'mBtnFee'", BGButton.class);
    target.mTvTutorialDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_details_title, "field 'mTvTutorialDetailsTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", TextView.class);
    target.mTvSkillsCertification = Utils.findRequiredViewAsType(source, R.id.tv_skills_certification, "field 'mTvSkillsCertification'", TextView.class);
    target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", TextView.class);
    // Looked up as a plain View first, so that the same reference can be cast into the activity
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onViewClicked'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", BGButton.class);
    btnFollowView = view;
    // The debouncing listener ignores a further click until the main thread has reset it, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this one method, and the activity tells the views apart by id
        // (here R.id.btn_follow).
        target.onViewClicked(p0);
      }
    });
    // Custom widgets such as RotateVideoView and ProgressWebView are cast like the platform views,
    // so the layout must declare these exact classes or subclasses.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressWebView.class);
    target.mLlTutorialDetailsContent = Utils.findRequiredViewAsType(source, R.id.ll_tutorial_details_content, "field 'mLlTutorialDetailsContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_tutorial, "field 'mBtnBuyTutorial' and method 'onViewClicked'");
    target.mBtnBuyTutorial = Utils.castView(view, R.id.btn_buy_tutorial, "field 'mBtnBuyTutorial'", BGButton.class);
    btnBuyTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The purchaser count text and purchaser RecyclerView are bound as fields only and get no
    // click handling.
    target.mTvPurchaserNum = Utils.findRequiredViewAsType(source, R.id.tv_purchaser_num, "field 'mTvPurchaserNum'", TextView.class);
    target.mRvPurchaserlist = Utils.findRequiredViewAsType(source, R.id.rv_purchaserlist, "field 'mRvPurchaserlist'", RecyclerView.class);
    target.mLlFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'mLlFee'", LinearLayout.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    target.mLlRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'mLlRead'", LinearLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commentNum, "field 'mLlCommentNum' and method 'onViewClicked'");
    target.mLlCommentNum = Utils.castView(view, R.id.ll_commentNum, "field 'mLlCommentNum'", LinearLayout.class);
    llCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDiggNum = Utils.findRequiredViewAsType(source, R.id.tv_diggNum, "field 'mTvDiggNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_diggNum, "field 'mLlDiggNum' and method 'onViewClicked'");
    target.mLlDiggNum = Utils.castView(view, R.id.ll_diggNum, "field 'mLlDiggNum'", LinearLayout.class);
    llDiggNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'mTvShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'mLlShoucang' and method 'onViewClicked'");
    target.mLlShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'mLlShoucang'", LinearLayout.class);
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    // Back, share and complaint are bound for clicks only: the activity has no field for them, so
    // there is no castView step.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as back: the view is found, stored for unbind and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_complaint, "method 'onViewClicked'");
    iconComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so that the field can be nulled first while the fields below
    // are still reachable.
    NewsDetailActivity target = this.target;
    // Guard against a second call, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its view tree.
    target.mBtnFee = null;
    target.mTvTutorialDetailsTitle = null;
    target.mIvAvatar = null;
    target.mIvName = null;
    target.mTvSkillsCertification = null;
    target.mIvInfo = null;
    target.mBtnFollow = null;
    target.mVideoPlayer = null;
    target.mWebView = null;
    target.mLlTutorialDetailsContent = null;
    target.mBtnBuyTutorial = null;
    target.mTvPurchaserNum = null;
    target.mRvPurchaserlist = null;
    target.mLlFee = null;
    target.mTvRead = null;
    target.mLlRead = null;
    target.mTvCommentNum = null;
    target.mLlCommentNum = null;
    target.mTvDiggNum = null;
    target.mLlDiggNum = null;
    target.mTvShoucang = null;
    target.mLlShoucang = null;
    target.mLlRoot = null;
    target.mListview = null;
    target.mRefLayout = null;

    // Each anonymous listener holds the activity as target, so it is removed before the stored
    // view is dropped; otherwise the view would keep the activity reachable.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnBuyTutorialView.setOnClickListener(null);
    btnBuyTutorialView = null;
    llCommentNumView.setOnClickListener(null);
    llCommentNumView = null;
    llDiggNumView.setOnClickListener(null);
    llDiggNumView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    iconComplaintView.setOnClickListener(null);
    iconComplaintView = null;
  }
}
