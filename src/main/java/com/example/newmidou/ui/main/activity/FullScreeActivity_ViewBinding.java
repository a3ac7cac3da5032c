/*
 * Fills FullScreeActivity's single video player field from the layout, searching the decor view by
 * default. A missing or wrongly typed view throws during binding, and unbind clears the field
 * once; a second call throws.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RotateVideoView;

public class FullScreeActivity_ViewBinding implements Unbinder {
  private FullScreeActivity target;

  public FullScreeActivity_ViewBinding(FullScreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreeActivity_ViewBinding(FullScreeActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
  }

  @Override
  public void unbind() {
    FullScreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mVideoPlayer = null;
  }
}
