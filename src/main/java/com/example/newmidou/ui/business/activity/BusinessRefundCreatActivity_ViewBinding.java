/*
 * Wires the views of a BusinessRefundCreatActivity layout into that activity's fields and clears
 * them again. A constructor looks up each view by resource id under a root view and casts it to
 * the field's type. unbind() later drops the link to the activity and nulls each field. The two
 * must run in that order, and unbind() only once, because a second call finds the target already
 * cleared and throws.
 */
package com.example.newmidou.ui.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class BusinessRefundCreatActivity_ViewBinding implements Unbinder {
  private BusinessRefundCreatActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content must
   * already be set or the required lookups below fail.
   */
  public BusinessRefundCreatActivity_ViewBinding(BusinessRefundCreatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessRefundCreatActivity_ViewBinding(BusinessRefundCreatActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception whose text names the field, such as field 'mImage'.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'mTvReasonDetail'", TextView.class);
    target.mTvJuReason = Utils.findRequiredViewAsType(source, R.id.tv_ju_reason, "field 'mTvJuReason'", TextView.class);
    target.mLlJuReason = Utils.findRequiredViewAsType(source, R.id.ll_ju_reason, "field 'mLlJuReason'", LinearLayout.class);
    target.mTvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'mTvOrdersn'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJuTime = Utils.findRequiredViewAsType(source, R.id.tv_ju_time, "field 'mTvJuTime'", TextView.class);
    target.mLlJuTime = Utils.findRequiredViewAsType(source, R.id.ll_ju_time, "field 'mLlJuTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessRefundCreatActivity target = this.target;
    // A null target means unbind() already ran; failing here keeps a cleared binder from being
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so this binder no longer holds the
    // activity.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mTvPrice = null;
    target.mTvRecharge = null;
    target.mTvReason = null;
    target.mTvReasonDetail = null;
    target.mTvJuReason = null;
    target.mLlJuReason = null;
    target.mTvOrdersn = null;
    target.mTvTime = null;
    target.mTvJuTime = null;
    target.mLlJuTime = null;
  }
}
