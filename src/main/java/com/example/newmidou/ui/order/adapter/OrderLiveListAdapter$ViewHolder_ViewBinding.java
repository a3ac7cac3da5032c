/*
 * Connects the four view fields of an OrderLiveListAdapter row holder to views in the row layout
 * by id, and clears them again. The constructor must run before unbind, and unbind may run only
 * once: a second call throws because target is already null.
 */
package com.example.newmidou.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class OrderLiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderLiveListAdapter.ViewHolder target;

  @UiThread
  public OrderLiveListAdapter$ViewHolder_ViewBinding(OrderLiveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field tv_tutorial_order_title is filled from the tv_title id, so the field name and the
    // layout id differ. A missing or mistyped view makes the lookup throw with the quoted field
    // name.
    target.tv_tutorial_order_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_tutorial_order_title'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLiveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tutorial_order_title = null;
    target.mImageView = null;
    target.tv_buy_time = null;
    target.tv_price = null;
  }
}
