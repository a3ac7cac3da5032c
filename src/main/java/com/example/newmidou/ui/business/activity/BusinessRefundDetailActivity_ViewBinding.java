/*
 * Connects a BusinessRefundDetailActivity's annotated fields to views in its layout and sends taps
 * on the refuse and commit buttons to its onClick(View). The constructor finds each view by id
 * under a root view. For the two buttons it also keeps the View, so unbind() can later remove the
 * listeners it attached. unbind() nulls the activity's fields, detaches both listeners and
 * releases the activity; it may run only once after construction.
 */
package com.example.newmidou.ui.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class BusinessRefundDetailActivity_ViewBinding implements Unbinder {
  private BusinessRefundDetailActivity target;

  /**
   * Kept only so unbind() can clear the listener set on this button.
   */
  private View viewBtnRefuse;

  private View viewBtnCommit;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in place when
   * this runs.
   */
  public BusinessRefundDetailActivity_ViewBinding(BusinessRefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessRefundDetailActivity_ViewBinding(final BusinessRefundDetailActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'mTvOrdersn'", TextView.class);
    target.mTvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
    target.mTvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'mTvFuwu'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    // The button is fetched once as a plain View for the listener and then cast for the field; a
    // view of the wrong type throws with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse' and method 'onClick'");
    target.mBtnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'", TextView.class);
    viewBtnRefuse = view;
    // DebouncingOnClickListener ignores clicks on bound views until a message it posts to the view
    // has run, so a very fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessRefundDetailActivity target = this.target;
    // A second unbind() finds target null and throws instead of quietly reusing a cleared binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mTvReason = null;
    target.mTvPrice = null;
    target.mTvDetail = null;
    target.mRecyclerView = null;
    target.mTvOrdersn = null;
    target.mTvSkill = null;
    target.mTvFuwu = null;
    target.mTvTime = null;
    target.mTvRecharge = null;
    target.mBtnRefuse = null;
    target.mBtnCommit = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // activity reachable through its buttons.
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
