/*
 * Connects MoreHandlerActivity to its layout in ButterKnife's style. The constructor finds the
 * cache label and the eight clickable rows in a root view. It stores the label in the activity's
 * field and gives every row a debounced listener that calls onViewClicked, where the view id
 * chooses the action. unbind clears the field and all eight listeners and may be called only once.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

/**
 * target holds the bound activity until unbind; a null target means the bindings are already
 * cleared.
 */
public class MoreHandlerActivity_ViewBinding implements Unbinder {
  private MoreHandlerActivity target;

  /**
   * Each row view is kept only so unbind can later detach its listener.
   */
  private View flFeelBackView;

  private View flXieyiView;

  private View flVersionMsgView;

  private View flAboutusView;

  private View flClearView;

  private View flCheckView;

  private View flQuestionView;

  private View flXieyiUserView;

  public MoreHandlerActivity_ViewBinding(MoreHandlerActivity target) {
    // The decor view is the root here, so this constructor needs the activity's content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public MoreHandlerActivity_ViewBinding(final MoreHandlerActivity target, View source) {
    this.target = target;

    View view;
    // The cache label is the only field bound; the rows are bound only as click sources, not
    // stored in the activity.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_feelBack, "method 'onViewClicked'");
    flFeelBackView = view;
    // Every row gets its own debouncing listener, and all of them forward the clicked view to the
    // same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xieyi, "method 'onViewClicked'");
    flXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_versionMsg, "method 'onViewClicked'");
    flVersionMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_aboutus, "method 'onViewClicked'");
    flAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clear, "method 'onViewClicked'");
    flClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_check, "method 'onViewClicked'");
    flCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_question, "method 'onViewClicked'");
    flQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xieyi_user, "method 'onViewClicked'");
    flXieyiUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreHandlerActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared so the activity no longer points at a view after unbinding.
    target.mTvCache = null;

    // Listeners are removed row by row, in the same order they were attached, so no view keeps a
    // reference to the activity.
    flFeelBackView.setOnClickListener(null);
    flFeelBackView = null;
    flXieyiView.setOnClickListener(null);
    flXieyiView = null;
    flVersionMsgView.setOnClickListener(null);
    flVersionMsgView = null;
    flAboutusView.setOnClickListener(null);
    flAboutusView = null;
    flClearView.setOnClickListener(null);
    flClearView = null;
    flCheckView.setOnClickListener(null);
    flCheckView = null;
    flQuestionView.setOnClickListener(null);
    flQuestionView = null;
    flXieyiUserView.setOnClickListener(null);
    flXieyiUserView = null;
  }
}
