/*
 * Connects InputPayWordDialog2 to its layout: it finds the password field and the commit view
 * inside a source view, stores the field on the dialog, and sends commit clicks through a
 * debouncing listener to onViewClicked. unbind undoes both steps and may be called only once.
 */
package com.example.newmidou.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class InputPayWordDialog2_ViewBinding implements Unbinder {
  private InputPayWordDialog2 target;

  private View view7f090112;

  public InputPayWordDialog2_ViewBinding(InputPayWordDialog2 target) {
    // Uses the window's decor view as the source, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InputPayWordDialog2_ViewBinding(final InputPayWordDialog2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, and the quoted text names the missing
    // member.
    target.mMPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mMPswEditText'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPayWordDialog2 target = this.target;
    // A second unbind throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMPswEditText = null;

    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
