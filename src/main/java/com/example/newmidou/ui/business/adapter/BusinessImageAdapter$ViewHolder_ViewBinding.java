/*
 * Connects a BusinessImageAdapter.ViewHolder to its photo ImageView: the constructor finds that
 * view by id in the row and stores it in the holder, and unbind clears the reference once,
 * throwing if called again.
 */
package com.example.newmidou.ui.business.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class BusinessImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessImageAdapter.ViewHolder target;

  public BusinessImageAdapter$ViewHolder_ViewBinding(BusinessImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image_photo, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
