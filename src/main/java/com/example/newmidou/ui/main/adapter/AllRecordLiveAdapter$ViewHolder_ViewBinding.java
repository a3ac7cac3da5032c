/*
 * Links the five views of one AllRecordLiveAdapter row, from cover image to price label and buy
 * button, to the holder's fields by id. unbind releases them.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.BGButton;

public class AllRecordLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllRecordLiveAdapter.ViewHolder target;

  public AllRecordLiveAdapter$ViewHolder_ViewBinding(AllRecordLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type in the inflated
    // item_record_live row throws here.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", BGButton.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AllRecordLiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the exception above instead of
    // passing silently.
    this.target = null;

    target.mImageView = null;
    target.mTvTitle = null;
    target.mIvLogo = null;
    target.mBtnBuy = null;
    target.mTvPrice = null;
  }
}
