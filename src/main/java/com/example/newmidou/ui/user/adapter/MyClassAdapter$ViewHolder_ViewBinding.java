/*
 * Looks up the title, image and video_player views of a MyClassAdapter.ViewHolder inside a source
 * view and assigns them to the holder. unbind nulls them again and can run only once.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class MyClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassAdapter.ViewHolder target;

  public MyClassAdapter$ViewHolder_ViewBinding(MyClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyClassAdapter.ViewHolder target = this.target;
    // A second call fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
    target.mVideoPlayer = null;
  }
}
