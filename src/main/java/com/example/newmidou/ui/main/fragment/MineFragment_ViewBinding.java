/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the fragment. For each of the seventeen clickable
 * ids it attaches a debouncing listener that forwards to MineFragment.onViewClicked. unbind undoes
 * this once, nulling the fragment's fields and detaching the listeners; a second call throws. The
 * binding keeps its own references to the target and to each clickable view, because unbind still
 * needs them after the fragment's fields are cleared.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can still clear
   * their listeners after it has nulled the fragment's references.
   */
  private View clUserinfoView;

  private View lVisitView;

  private View clWalletView;

  private View clAuthSkillView;

  private View clOrderView;

  private View clMyNewsView;

  private View clServiceView;

  private View clMoreView;

  private View clSettingView;

  private View clClassView;

  private View clMyStudentView;

  private View clMyMasterView;

  private View clReceiverStatusView;

  private View clInviteView;

  /**
   * The views from here down are click targets only. The fragment has no field for them, so these
   * are the only references to them that the binding holds.
   */
  private View llFanceView;

  private View llFollowView;

  private View llCollectView;

  /**
   * source is the root of the inflated layout. Every lookup below is required: a missing id throws
   * IllegalStateException naming the field or method from the description string, and a view of
   * the wrong class fails in the cast step.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view as it goes through lookup, cast, storage and listener
    // setup.
    View view;
    // findRequiredViewAsType does lookup and cast in one step, for views that are only fields and
    // not click targets.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_idNum, "field 'tvIdNum'", TextView.class);
    // A clickable view is looked up as a plain View and cast separately, because the same View
    // object is also kept for its listener.
    view = Utils.findRequiredView(source, R.id.cl_userinfo, "field 'clUserinfo' and method 'onViewClicked'");
    target.clUserinfo = Utils.castView(view, R.id.cl_userinfo, "field 'clUserinfo'", LinearLayout.class);
    clUserinfoView = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread re-enables clicks after the current one. A fast double tap therefore opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only text fields need no listener and no extra reference.
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tvFollowNum'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visitNum, "field 'tvVisitNum'", TextView.class);
    target.tvNowVisit = Utils.findRequiredViewAsType(source, R.id.tv_nowVisit, "field 'tvNowVisit'", TextView.class);
    // Each lookup stands on its own, so changing the order of the lookups does not change the
    // result.
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_visit, "field 'lVisit' and method 'onViewClicked'");
    target.lVisit = Utils.castView(view, R.id.l_visit, "field 'lVisit'", LinearLayout.class);
    lVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collectNum, "field 'tvCollectNum'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_wallet, "field 'clWallet' and method 'onViewClicked'");
    target.clWallet = Utils.castView(view, R.id.cl_wallet, "field 'clWallet'", LinearLayout.class);
    clWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_auth_skill, "field 'clAuthSkill' and method 'onViewClicked'");
    target.clAuthSkill = Utils.castView(view, R.id.cl_auth_skill, "field 'clAuthSkill'", LinearLayout.class);
    clAuthSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNowOrder only displays text; the order row bound next is the clickable one.
    target.tvNowOrder = Utils.findRequiredViewAsType(source, R.id.tv_nowOrder, "field 'tvNowOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_order, "field 'clOrder' and method 'onViewClicked'");
    // cl_order is the only clickable row cast to RelativeLayout, so the view with that id in the
    // layout must be of that class or the cast fails.
    target.clOrder = Utils.castView(view, R.id.cl_order, "field 'clOrder'", RelativeLayout.class);
    clOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_news, "field 'clMyNews' and method 'onViewClicked'");
    target.clMyNews = Utils.castView(view, R.id.cl_my_news, "field 'clMyNews'", LinearLayout.class);
    clMyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap here reaches startChatActivity through onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_service, "field 'clService' and method 'onViewClicked'");
    target.clService = Utils.castView(view, R.id.cl_service, "field 'clService'", LinearLayout.class);
    clServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_more, "field 'clMore' and method 'onViewClicked'");
    target.clMore = Utils.castView(view, R.id.cl_more, "field 'clMore'", LinearLayout.class);
    clMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_setting, "field 'clSetting' and method 'onViewClicked'");
    target.clSetting = Utils.castView(view, R.id.cl_setting, "field 'clSetting'", LinearLayout.class);
    clSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class, my-student and receiver-status rows are gated inside onViewClicked, not here; the
    // binding forwards every tap without checks.
    view = Utils.findRequiredView(source, R.id.cl_class, "field 'clClass' and method 'onViewClicked'");
    target.clClass = Utils.castView(view, R.id.cl_class, "field 'clClass'", LinearLayout.class);
    clClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_student, "field 'clMyStudent' and method 'onViewClicked'");
    target.clMyStudent = Utils.castView(view, R.id.cl_my_student, "field 'clMyStudent'", LinearLayout.class);
    clMyStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_master, "field 'clMyMaster' and method 'onViewClicked'");
    target.clMyMaster = Utils.castView(view, R.id.cl_my_master, "field 'clMyMaster'", LinearLayout.class);
    clMyMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_receiver_status, "field 'clReceiverStatus' and method 'onViewClicked'");
    target.clReceiverStatus = Utils.castView(view, R.id.cl_receiver_status, "field 'clReceiverStatus'", LinearLayout.class);
    clReceiverStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_invite, "field 'clInvite' and method 'onViewClicked'");
    target.clInvite = Utils.castView(view, R.id.cl_invite, "field 'clInvite'", LinearLayout.class);
    clInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because the fragment has no field for ll_fance.
    view = Utils.findRequiredView(source, R.id.ll_fance, "method 'onViewClicked'");
    llFanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the fragment's references to its views and removes the click listeners.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer holds the fragment.
    this.target = null;

    // Nulling these fields lets the view hierarchy be freed while the fragment instance lives on.
    // After this, any use of these fields in the fragment, such as in onResume or showUserInfo,
    // throws NullPointerException.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.clUserinfo = null;
    target.tvFollowNum = null;
    target.tv1 = null;
    target.tvFansNum = null;
    target.tv2 = null;
    target.tvVisitNum = null;
    target.tvNowVisit = null;
    target.tv4 = null;
    target.lVisit = null;
    target.tvCollectNum = null;
    target.tv3 = null;
    target.clWallet = null;
    target.clAuthSkill = null;
    target.tvNowOrder = null;
    target.clOrder = null;
    target.clMyNews = null;
    target.clService = null;
    target.clMore = null;
    target.clSetting = null;
    target.clClass = null;
    target.clMyStudent = null;
    target.clMyMaster = null;
    target.clReceiverStatus = null;
    target.clInvite = null;

    // Each listener is detached before its reference is dropped. The anonymous listener captures
    // target, so detaching it stops the view from keeping the fragment reachable.
    clUserinfoView.setOnClickListener(null);
    clUserinfoView = null;
    lVisitView.setOnClickListener(null);
    lVisitView = null;
    clWalletView.setOnClickListener(null);
    clWalletView = null;
    clAuthSkillView.setOnClickListener(null);
    clAuthSkillView = null;
    clOrderView.setOnClickListener(null);
    clOrderView = null;
    clMyNewsView.setOnClickListener(null);
    clMyNewsView = null;
    clServiceView.setOnClickListener(null);
    clServiceView = null;
    clMoreView.setOnClickListener(null);
    clMoreView = null;
    clSettingView.setOnClickListener(null);
    clSettingView = null;
    clClassView.setOnClickListener(null);
    clClassView = null;
    clMyStudentView.setOnClickListener(null);
    clMyStudentView = null;
    clMyMasterView.setOnClickListener(null);
    clMyMasterView = null;
    clReceiverStatusView.setOnClickListener(null);
    clReceiverStatusView = null;
    clInviteView.setOnClickListener(null);
    clInviteView = null;
    // The three click-only views are released the same way, though they had no fragment field to
    // null.
    llFanceView.setOnClickListener(null);
    llFanceView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
  }
}
