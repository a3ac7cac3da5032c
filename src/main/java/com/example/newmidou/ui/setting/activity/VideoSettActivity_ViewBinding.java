/*
 * Looks up VideoSettActivity's three radio buttons and their group from the activity's window and
 * stores them in its fields, without adding any listeners. unbind clears those fields once and
 * throws if it is called again.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class VideoSettActivity_ViewBinding implements Unbinder {
  private VideoSettActivity target;

  @UiThread
  public VideoSettActivity_ViewBinding(VideoSettActivity target) {
    // Takes the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSettActivity_ViewBinding(VideoSettActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.rbClose = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'rbClose'", RadioButton.class);
    target.rbFlow = Utils.findRequiredViewAsType(source, R.id.rb_flow, "field 'rbFlow'", RadioButton.class);
    target.rbWifi = Utils.findRequiredViewAsType(source, R.id.rb_wifi, "field 'rbWifi'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSettActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null first so a repeated unbind call is caught by the check above.
    this.target = null;

    target.rbClose = null;
    target.rbFlow = null;
    target.rbWifi = null;
    target.mRadioGroup = null;
  }
}
