/*
 * Connects the message fragment's layout to it. The constructor stores the four badge TextViews in
 * the fragment's fields and makes the four rows forward taps to onViewClicked, keeping each row so
 * unbind can later detach its listener. unbind is meant to be called once; a second call throws,
 * and after it the fragment's badge fields are null.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

/**
 * Binds MessageFragment's unread badges and sends the row taps to onViewClicked.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Held only for unbind, which removes the row's listener and then drops the reference.
   */
  private View rlSystemView;

  private View rlOrderView;

  private View rlDynamicView;

  private View rlNewsView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that isn't a TextView, throws here with the field named in the
    // message.
    target.mTvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_system_count, "field 'mTvSystemCount'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvDynamicCount'", TextView.class);
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_system, "method 'onViewClicked'");
    rlSystemView = view;
    // Each listener captures the fragment, so clearing it in unbind is what lets the fragment be
    // released while the rows live on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onViewClicked'");
    rlDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onViewClicked'");
    rlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // target doubles as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSystemCount = null;
    target.mTvOrderCount = null;
    target.mTvDynamicCount = null;
    target.mTvNewsCount = null;

    rlSystemView.setOnClickListener(null);
    rlSystemView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlDynamicView.setOnClickListener(null);
    rlDynamicView = null;
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;
  }
}
