/*
 * Connects the image, title and count views of a HomeRecordAdapter row holder to its layout, and
 * later releases them. The constructor fills the holder's fields from the row view, and unbind
 * clears them.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class HomeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecordAdapter.ViewHolder target;

  public HomeRecordAdapter$ViewHolder_ViewBinding(HomeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvnmber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mTvnmber'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecordAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws, so a binding
    // can be released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvnmber = null;
  }
}
