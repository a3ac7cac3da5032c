/*
 * Wires the seven view fields of a search-result row holder to views found by ID inside the row,
 * and clears them again on unbind. The constructor fills every field from the given source view
 * and fails if any ID is missing or has the wrong view type. unbind nulls the fields once and
 * throws on a second call.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class HomeSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchAdapter.ViewHolder target;

  public HomeSearchAdapter$ViewHolder_ViewBinding(HomeSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mNumber = null;
  }
}
