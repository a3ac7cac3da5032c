/*
 * Connects an OrderDetailPayActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It attaches debounced click
 * listeners to the refund, shop and guan text views, and all three forward to the activity's
 * single onClick. Those three views are also kept here so that unbind can later detach their
 * listeners. unbind must run once, after the constructor; a second call throws.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class OrderDetailPayActivity_ViewBinding implements Unbinder {
  private OrderDetailPayActivity target;

  /**
   * These click targets are kept so unbind can clear their listeners. tv_shop and tv_guan are not
   * stored on the activity at all, so these fields are their only reference here.
   */
  private View tvTuikuanView;

  private View tvShopView;

  private View tvGuanView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public OrderDetailPayActivity_ViewBinding(OrderDetailPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailPayActivity_ViewBinding(final OrderDetailPayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails at
    // bind time rather than later.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'mTvTuikuan' and method 'onClick'");
    target.mTvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'mTvTuikuan'", TextView.class);
    tvTuikuanView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches target.onClick once.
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
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // tv_shop and tv_guan are bound for clicks only. All three listeners call the same
    // target.onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guan, "method 'onClick'");
    tvGuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailPayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mTvTuikuan = null;
    target.mTvOrdersn = null;
    target.mTvSkill = null;
    target.mTvFuwu = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvStatus = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so it is no longer
    // reachable through these views after unbind.
    tvTuikuanView.setOnClickListener(null);
    tvTuikuanView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvGuanView.setOnClickListener(null);
    tvGuanView = null;
  }
}
