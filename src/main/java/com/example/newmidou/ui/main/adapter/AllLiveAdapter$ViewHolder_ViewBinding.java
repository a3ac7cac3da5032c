/*
 * Links the four views of one AllLiveAdapter row (cover, title, count and avatar) to its
 * ViewHolder fields by id, and unbind drops those references.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class AllLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllLiveAdapter.ViewHolder target;

  public AllLiveAdapter$ViewHolder_ViewBinding(AllLiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or belongs to a different view
    // type, so the inflated item_all_live row must hold all four.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvnmber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mTvnmber'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    AllLiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvnmber = null;
    target.mIvLogo = null;
  }
}
