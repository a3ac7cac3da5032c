/*
 * Connects each field of an OrderListAdapter row holder to a view in the inflated row layout, and
 * later disconnects them. The constructor looks up every field by resource id in the source view
 * and keeps the holder in target. unbind reads target once, clears it, then sets every field to
 * null, so a holder must be bound before it is unbound and can be unbound only once.
 */
package com.example.newmidou.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, and that is how a second
   * unbind is detected.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required-view helpers throw an exception naming the quoted field when the id
    // is absent from source or the view has another type. The field name string only feeds that
    // message.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // mLine1 and mLine2 are plain View fields, so they use findRequiredView without a type
    // argument.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'mEvaluate'", TextView.class);
    target.mLlTutorialsItem = Utils.findRequiredViewAsType(source, R.id.ll_tutorials_item, "field 'mLlTutorialsItem'", LinearLayout.class);
    target.mTvtop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvtop'", TextView.class);
    target.mTvbottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvbottom'", TextView.class);
    target.mBtnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", TextView.class);
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views.
    target.mTvNumber = null;
    target.mTvStatus = null;
    target.mLine1 = null;
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mAmount = null;
    target.mLine2 = null;
    target.mEvaluate = null;
    target.mLlTutorialsItem = null;
    target.mTvtop = null;
    target.mTvbottom = null;
    target.mBtnCancle = null;
    target.mBtnPay = null;
    target.mBtnDelete = null;
    target.mTvHours = null;
  }
}
