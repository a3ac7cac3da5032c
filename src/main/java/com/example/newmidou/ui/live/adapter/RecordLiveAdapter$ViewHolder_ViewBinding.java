/*
 * Connects the five annotated fields of RecordLiveAdapter.ViewHolder to views in its item layout.
 * The constructor looks up each id in source and assigns the result, and unbind sets the fields
 * back to null. findRequiredViewAsType throws an exception naming the field when an id is missing
 * or the view has a different type.
 */
package com.example.newmidou.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.BGButton;

public class RecordLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordLiveAdapter.ViewHolder target;

  public RecordLiveAdapter$ViewHolder_ViewBinding(RecordLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", BGButton.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordLiveAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTvTitle = null;
    target.mIvLogo = null;
    target.mBtnBuy = null;
    target.mTvPrice = null;
  }
}
