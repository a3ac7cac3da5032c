/*
 * Binds the four view fields of a TutoriListAdapter.ViewHolder to views found by id in a row's
 * view, and clears them again on unbind. The constructor fills the fields. unbind may run only
 * once after that.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class TutoriListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TutoriListAdapter.ViewHolder target;

  public TutoriListAdapter$ViewHolder_ViewBinding(TutoriListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvName'", TextView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivScore'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.mBGButton = Utils.findRequiredViewAsType(source, R.id.btn_visit, "field 'mBGButton'", BGButton.class);
  }

  @Override
  public void unbind() {
    TutoriListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so later calls fail at the check above.
    this.target = null;

    target.tvName = null;
    target.ivScore = null;
    target.tvTime = null;
    target.mBGButton = null;
  }
}
