/*
 * Binds a VersionDialog to its views and releases them later. unbind undoes exactly what the
 * constructor set: it clears mTvContent and removes the update button's listener. After that the
 * binding is spent, and a second unbind throws.
 */
package com.example.newmidou.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

/**
 * Assigns mTvContent and wires btn_update to onViewClicked. A missing id or a view of the wrong
 * type throws.
 */
public class VersionDialog_ViewBinding implements Unbinder {
  private VersionDialog target;

  private View btnUpdateView;

  public VersionDialog_ViewBinding(VersionDialog target) {
    // Looks the ids up under the dialog window's decor view, so the dialog's content view must be
    // set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public VersionDialog_ViewBinding(final VersionDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    // The button is kept so that unbind can take its listener off again.
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail with the exception above.
    this.target = null;

    target.mTvContent = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
