/*
 * Connects an OrderRefundActivity to its layout with ButterKnife, filling the activity's annotated
 * view fields by id. It attaches debounced click listeners to the refund-reason row and the commit
 * button, and both forward to the activity's onClick. Those two views are also held here so that
 * unbind can detach their listeners. unbind clears every bound field and may be called only once,
 * since a repeat call throws.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  /**
   * Kept for unbind. The activity also stores both views, but unbind nulls those fields before it
   * reaches the listeners, so these references are what let it detach them.
   */
  private View reTuikuanView;

  private View btnCommitView;

  /**
   * Uses the window's decor view as the search root, which covers the whole layout the activity
   * has set.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class, so the field
    // types declared in OrderRefundActivity must match the layout.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NGridView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    // findRequiredView followed by castView is used where one view is both a field and a click
    // target, so the same reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.re_tuikuan, "field 'mReTuikuan' and method 'onClick'");
    target.mReTuikuan = Utils.castView(view, R.id.re_tuikuan, "field 'mReTuikuan'", RelativeLayout.class);
    reTuikuanView = view;
    // Both listeners route to target.onClick. Its switch on view id chooses between opening the
    // reason screen and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'mRecharge'", TextView.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", BGButton.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OrderRefundActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImage = null;
    target.mTvReason = null;
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mReTuikuan = null;
    target.mPrice = null;
    target.mRecharge = null;
    target.mEtDetail = null;
    target.mBtnCommit = null;
    target.mScrollView = null;

    // Detaching the listeners removes the anonymous classes' reference to the activity held by
    // these views.
    reTuikuanView.setOnClickListener(null);
    reTuikuanView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
