/*
 * Connects the image, title and count views of a HomeVedioAdapter row holder to its layout, and
 * later releases them. The constructor fills the holder's fields from the row view, and unbind
 * nulls them.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class HomeVedioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeVedioAdapter.ViewHolder target;

  public HomeVedioAdapter$ViewHolder_ViewBinding(HomeVedioAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has the wrong type; the quoted text
    // names the field in the error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvnmber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mTvnmber'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeVedioAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind throw, so the holder is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvnmber = null;
  }
}
