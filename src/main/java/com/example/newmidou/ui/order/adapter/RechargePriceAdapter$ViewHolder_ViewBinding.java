/*
 * Connects the price, description and selection-frame fields of a RechargePriceAdapter row holder
 * to views in the row layout by id, and clears them in unbind. A missing view throws during
 * construction, and a second unbind throws because the first set target to null.
 */
package com.example.newmidou.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class RechargePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargePriceAdapter.ViewHolder target;

  @UiThread
  public RechargePriceAdapter$ViewHolder_ViewBinding(RechargePriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDoubi = Utils.findRequiredViewAsType(source, R.id.tv_doubi, "field 'mTvDoubi'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvDoubi = null;
    target.llChoose = null;
  }
}
