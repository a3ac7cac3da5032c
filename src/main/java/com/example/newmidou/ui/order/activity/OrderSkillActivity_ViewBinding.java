/*
 * Binds OrderSkillActivity's annotated fields to views inside a root view and sends clicks on its
 * six clickable views to its onClick. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so a missing id or wrong view type throws with
 * the quoted field description. unbind clears every field and click listener, and a second call
 * throws.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.CoustomRefreshView;

public class OrderSkillActivity_ViewBinding implements Unbinder {
  private OrderSkillActivity target;

  /**
   * The six clickable views are kept here so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View ivBackView;

  private View tvRightView;

  private View linAllView;

  private View linPayView;

  private View linCommentView;

  private View linResundView;

  public OrderSkillActivity_ViewBinding(OrderSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSkillActivity_ViewBinding(final OrderSkillActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener captures the final target and forwards to its single onClick, which tells the
    // views apart by id. The debouncing base class drops rapid repeat clicks across bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", BGButton.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    // The underline views are plain View fields, so no type cast is needed.
    target.mViewAll = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAll'");
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method 'onClick'");
    target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
    linAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mViewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'mViewPay'");
    view = Utils.findRequiredView(source, R.id.lin_pay, "field 'mLinPay' and method 'onClick'");
    target.mLinPay = Utils.castView(view, R.id.lin_pay, "field 'mLinPay'", LinearLayout.class);
    linPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mViewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'mViewComment'");
    view = Utils.findRequiredView(source, R.id.lin_comment, "field 'mLinComment' and method 'onClick'");
    target.mLinComment = Utils.castView(view, R.id.lin_comment, "field 'mLinComment'", LinearLayout.class);
    linCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvResund = Utils.findRequiredViewAsType(source, R.id.tv_resund, "field 'mTvResund'", TextView.class);
    target.mViewResund = Utils.findRequiredView(source, R.id.view_resund, "field 'mViewResund'");
    view = Utils.findRequiredView(source, R.id.lin_resund, "field 'mLinResund' and method 'onClick'");
    target.mLinResund = Utils.castView(view, R.id.lin_resund, "field 'mLinResund'", LinearLayout.class);
    linResundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh view and empty-state view take no clicks, so only the activity's fields
    // hold them.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderSkillActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated or re-entrant unbind hits the
    // guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mTvAll = null;
    target.mViewAll = null;
    target.mLinAll = null;
    target.mTvPay = null;
    target.mViewPay = null;
    target.mLinPay = null;
    target.mTvComment = null;
    target.mViewComment = null;
    target.mLinComment = null;
    target.mTvResund = null;
    target.mViewResund = null;
    target.mLinResund = null;
    target.mList = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;

    // The listeners capture the activity. Clearing them stops the views from keeping it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    linAllView.setOnClickListener(null);
    linAllView = null;
    linPayView.setOnClickListener(null);
    linPayView = null;
    linCommentView.setOnClickListener(null);
    linCommentView = null;
    linResundView.setOnClickListener(null);
    linResundView = null;
  }
}
