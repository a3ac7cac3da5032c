/*
 * Wires a TutorialsOrderListAdapter.ViewHolder to its row layout. The constructor looks up six
 * views in the inflated item view by id and stores them in the holder's fields, and unbind clears
 * those fields again. Each lookup is required, so a layout missing one of these ids fails when the
 * holder is built instead of leaving a null field.
 */
package com.example.newmidou.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class TutorialsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TutorialsOrderListAdapter.ViewHolder target;

  public TutorialsOrderListAdapter$ViewHolder_ViewBinding(TutorialsOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_tutorial_order_title = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_order_title, "field 'tv_tutorial_order_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.tv_skill_flag = Utils.findRequiredViewAsType(source, R.id.tv_skill_flag, "field 'tv_skill_flag'", TextView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    TutorialsOrderListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tutorial_order_title = null;
    target.tv_name = null;
    target.mIvAvatar = null;
    target.tv_skill_flag = null;
    target.tv_buy_time = null;
    target.tv_price = null;
  }
}
