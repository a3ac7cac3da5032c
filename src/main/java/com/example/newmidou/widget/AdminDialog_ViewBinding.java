/*
 * Wires AdminDialog's two views to onViewClicked through ButterKnife and removes the wiring again
 * in unbind. Each binding object can be unbound only once.
 */
package com.example.newmidou.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class AdminDialog_ViewBinding implements Unbinder {
  private AdminDialog target;

  private View tvNameView;
  private View tvCancelView;

  public AdminDialog_ViewBinding(AdminDialog target) {
    // Uses the dialog window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public AdminDialog_ViewBinding(final AdminDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed id fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onViewClicked'");
    tvNameView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession across bound views,
    // so one tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws. Afterwards the listeners are removed so the views no longer call the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
