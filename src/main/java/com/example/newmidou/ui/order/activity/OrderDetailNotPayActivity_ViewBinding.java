/*
 * Connects OrderDetailNotPayActivity's fields to its layout and forwards clicks to its onClick.
 * The constructor looks up each id in the given root view, assigns the matching activity field and
 * attaches one click listener per clickable id. The four View fields keep the clickable views so
 * unbind can detach their listeners. unbind may be called once per binding; a second call throws.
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

public class OrderDetailNotPayActivity_ViewBinding implements Unbinder {
  private OrderDetailNotPayActivity target;

  private View view7f090469;

  private View view7f0900be;

  private View view7f0900bf;

  private View view7f090486;

  public OrderDetailNotPayActivity_ViewBinding(OrderDetailNotPayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailNotPayActivity_ViewBinding(final OrderDetailNotPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, instead of leaving the field null.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    // call_shop is both a field and a click source, so it is found once, cast for mCallShop and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.call_shop, "field 'mCallShop' and method 'onClick'");
    target.mCallShop = Utils.castView(view, R.id.call_shop, "field 'mCallShop'", RelativeLayout.class);
    view7f0900bf = view;
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_guan, "field 'mCallGuan' and method 'onClick'");
    target.mCallGuan = Utils.castView(view, R.id.call_guan, "field 'mCallGuan'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'mTvOrdersn'", TextView.class);
    target.mTvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
    target.mTvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'mTvFuwu'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // tv_cancle and tv_gopay have no field on the activity; they are looked up only to attach the
    // click forwarder.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gopay, "method 'onClick'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailNotPayActivity target = this.target;
    // A null target marks the binding as cleared, so a second unbind throws here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references; the activity must not use these fields afterwards.
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mAmount = null;
    target.mTvPrice = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mCallShop = null;
    target.mCallGuan = null;
    target.mTvOrdersn = null;
    target.mTvSkill = null;
    target.mTvFuwu = null;
    target.mTvTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
  }
}
