/*
 * Finds CommentDialog's input box and label by id, assigns them to its fields, and clears those
 * fields again in unbind.
 */
package com.example.newmidou.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  public CommentDialog_ViewBinding(CommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected type.
    target.mBtnInput = Utils.findRequiredViewAsType(source, R.id.btn_input, "field 'mBtnInput'", EditText.class);
    target.mTvRespondent = Utils.findRequiredViewAsType(source, R.id.tv_respondent, "field 'mTvRespondent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after this.target is set to
    // null.
    CommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnInput = null;
    target.mTvRespondent = null;
  }
}
