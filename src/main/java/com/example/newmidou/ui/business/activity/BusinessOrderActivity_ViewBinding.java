/*
 * Connects BusinessOrderActivity's bound fields to views found by id, and sends clicks on the
 * three tab rows to its onClick. The constructor looks up every view. The three clickable rows are
 * also kept in fields so that unbind can detach their listeners. unbind nulls each target field
 * and listener, and may run only once per instance.
 */
package com.example.newmidou.ui.business.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class BusinessOrderActivity_ViewBinding implements Unbinder {
  private BusinessOrderActivity target;

  private View view7f09024e;

  private View view7f09024f;

  private View view7f090256;

  /**
   * Uses the activity's decor view as the search root, so views anywhere in the window's layout
   * are found.
   */
  public BusinessOrderActivity_ViewBinding(BusinessOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessOrderActivity_ViewBinding(final BusinessOrderActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail at bind time when an id is absent or has the wrong type,
    // rather than leaving a null field.
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mViewAll = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAll'");
    // The tab row is both a bound field and a click source, so it is looked up once and reused for
    // the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.lin_all, "field 'mLinAll' and method 'onClick'");
    target.mLinAll = Utils.castView(view, R.id.lin_all, "field 'mLinAll'", LinearLayout.class);
    view7f09024e = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive together, so a fast double
    // tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mViewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'mViewComment'");
    view = Utils.findRequiredView(source, R.id.lin_comment, "field 'mLinComment' and method 'onClick'");
    target.mLinComment = Utils.castView(view, R.id.lin_comment, "field 'mLinComment'", LinearLayout.class);
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvResund = Utils.findRequiredViewAsType(source, R.id.tv_resund, "field 'mTvResund'", TextView.class);
    target.mViewResund = Utils.findRequiredView(source, R.id.view_resund, "field 'mViewResund'");
    view = Utils.findRequiredView(source, R.id.lin_resund, "field 'mLinResund' and method 'onClick'");
    target.mLinResund = Utils.castView(view, R.id.lin_resund, "field 'mLinResund'", LinearLayout.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  /**
   * Clears this.target first, so a second call throws IllegalStateException. It then nulls every
   * view reference and removes the three click listeners so they no longer hold the activity.
   */
  @Override
  public void unbind() {
    BusinessOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mViewAll = null;
    target.mLinAll = null;
    target.mTvComment = null;
    target.mViewComment = null;
    target.mLinComment = null;
    target.mTvResund = null;
    target.mViewResund = null;
    target.mLinResund = null;
    target.mList = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;

    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
