/*
 * Binds the EditText of InputIntroductionActivity to its field and clears it again on unbind,
 * using the window's decor view when no root view is given.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class InputIntroductionActivity_ViewBinding implements Unbinder {

  private InputIntroductionActivity target;

  public InputIntroductionActivity_ViewBinding(InputIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputIntroductionActivity_ViewBinding(InputIntroductionActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    InputIntroductionActivity target = this.target;
    // A second unbind fails fast, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
  }
}
