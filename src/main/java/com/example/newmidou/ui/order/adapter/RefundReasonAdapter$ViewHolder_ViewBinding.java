/*
 * Connects the name label, indicator view and clickable container of a RefundReasonAdapter row
 * holder to views in the row layout by id, and clears those fields on unbind. Lookups throw for a
 * missing or mistyped view, and a second unbind throws because target is already null.
 */
package com.example.newmidou.ui.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class RefundReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundReasonAdapter.ViewHolder target;

  @UiThread
  public RefundReasonAdapter$ViewHolder_ViewBinding(RefundReasonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundReasonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.view = null;
    target.llReason = null;
  }
}
