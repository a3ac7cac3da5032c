/*
 * Connects RefundDetailActivity's annotated fields to the views of its layout and routes clicks on
 * five views to its onClick. The constructor looks up each view by id and casts it to the field's
 * type. For each clickable view it also keeps the view in its own field and attaches a listener
 * that calls target.onClick. unbind reverses all of this, clearing every field on the activity and
 * removing each stored listener, and it may run only once.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RefundDetailActivity target;

  /**
   * Views that received click listeners are kept in these fields so that unbind can detach them.
   */
  private View view7f0904bf;

  private View view7f090099;

  private View view7f09009f;

  private View view7f0900bf;

  private View view7f0900be;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mImageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'mImageStatus'", ImageView.class);
    target.mTvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'mTvShopStatus'", TextView.class);
    target.mLlRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'mLlRefund'", LinearLayout.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mLlRefundFail = Utils.findRequiredViewAsType(source, R.id.ll_refund_fail, "field 'mLlRefundFail'", LinearLayout.class);
    target.mTvZhifuTime = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_time, "field 'mTvZhifuTime'", TextView.class);
    target.mLlRefundSuccess = Utils.findRequiredViewAsType(source, R.id.ll_refund_success, "field 'mLlRefundSuccess'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    // tv_refund_restart is both a field and a click source, so it is looked up once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_refund_restart, "field 'mTvRefundRestart' and method 'onClick'");
    target.mTvRefundRestart = Utils.castView(view, R.id.tv_refund_restart, "field 'mTvRefundRestart'", TextView.class);
    view7f0904bf = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mTvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail, "field 'mTvRefundDetail'", TextView.class);
    target.mTvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'mTvOrdersn'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chexiao, "field 'mBtnChexiao' and method 'onClick'");
    target.mBtnChexiao = Utils.castView(view, R.id.btn_chexiao, "field 'mBtnChexiao'", TextView.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onClick'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'mBtnBottom'", RelativeLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'mTvPaytype'", TextView.class);
    target.mTvTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_type_price, "field 'mTvTypePrice'", TextView.class);
    // call_shop and call_guan have no fields; they are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.call_shop, "method 'onClick'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_guan, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.mTvStatus = null;
    target.mImageStatus = null;
    target.mTvShopStatus = null;
    target.mLlRefund = null;
    target.mTvReason = null;
    target.mTvRefundTime = null;
    target.mLlRefundFail = null;
    target.mTvZhifuTime = null;
    target.mLlRefundSuccess = null;
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mTvRefundRestart = null;
    target.mTvPrice = null;
    target.mTvRecharge = null;
    target.mTvRefundReason = null;
    target.mTvRefundDetail = null;
    target.mTvOrdersn = null;
    target.mTvTime = null;
    target.mBtnChexiao = null;
    target.mBtnEdit = null;
    target.mBtnBottom = null;
    target.mTvMoney = null;
    target.mTvPaytype = null;
    target.mTvTypePrice = null;

    // Listeners are removed so the views no longer reference the activity through target.onClick.
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
