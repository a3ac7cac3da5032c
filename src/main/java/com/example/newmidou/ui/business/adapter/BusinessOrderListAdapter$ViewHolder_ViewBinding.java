/*
 * Connects a BusinessOrderListAdapter.ViewHolder to the twelve views of an order row: the
 * constructor finds each view by id in the row and assigns it to the matching holder field, and
 * unbind drops every reference.
 */
package com.example.newmidou.ui.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class BusinessOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessOrderListAdapter.ViewHolder target;

  public BusinessOrderListAdapter$ViewHolder_ViewBinding(BusinessOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the row layout, so the layout must
    // contain all twelve ids; mLine1 is kept as a plain View, the rest are cast to their field
    // types.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mJuRefud = Utils.findRequiredViewAsType(source, R.id.ju_refud, "field 'mJuRefud'", TextView.class);
    target.mCommitRefud = Utils.findRequiredViewAsType(source, R.id.commit_refud, "field 'mCommitRefud'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessOrderListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.mTvNumber = null;
    target.mTvStatus = null;
    target.mLine1 = null;
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mJuRefud = null;
    target.mCommitRefud = null;
  }
}
