/*
 * Finds InputDialog's text field and title and routes clicks on cancel and commit to onViewClicked
 * through debouncing listeners. unbind clears the fields, removes both listeners, and can be
 * called only once.
 */
package com.example.newmidou.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View cancelView;
  private View commitView;

  /**
   * Uses the dialog window's decor view as the root for finding the views.
   */
  public InputDialog_ViewBinding(InputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if ed_content or tv_title is missing or has the wrong type, instead of
    // failing later on a null field.
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // Repeated quick taps reach onViewClicked only once, so callback or cancle is not called twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputDialog target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdContent = null;
    target.titleView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
