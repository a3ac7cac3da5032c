/*
 * Binds and releases the view fields of BusinessDetailActivity. The constructors look up each
 * layout id in a root view and assign the matching field. A lookup fails with an exception quoting
 * the field description if an id is absent or of the wrong type. unbind() reverses this by nulling
 * every field, and it may be called only once per binding.
 */
package com.example.newmidou.ui.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RatingBar;
import com.norsarix.library.utils.CircleImageView;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class BusinessDetailActivity_ViewBinding implements Unbinder {
  private BusinessDetailActivity target;

  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws instead of returning null, so after binding the activity can use
    // these fields without null checks; the quoted name only labels the error message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mTvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'mTvOrdersn'", TextView.class);
    target.mTvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
    target.mTvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'mTvFuwu'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", TextView.class);
    // RatingBar and CircleImageView here are the app's and library's own widget classes, so the
    // type check matches those rather than the Android widgets.
    target.mIvScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'mIvScore'", RatingBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCommTime = Utils.findRequiredViewAsType(source, R.id.tv_comm_time, "field 'mTvCommTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLLComent = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLLComent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // A second unbind fails fast with IllegalStateException instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this the point after which any further unbind call throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they cannot be used
    // after unbind.
    target.mImage = null;
    target.mTitle = null;
    target.mTvStatus = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mTvOrdersn = null;
    target.mTvSkill = null;
    target.mTvFuwu = null;
    target.mTvTime = null;
    target.mPrice = null;
    target.mIvAvatar = null;
    target.mIvName = null;
    target.mIvScore = null;
    target.mTvContent = null;
    target.mTvCommTime = null;
    target.mTvType = null;
    target.mLLComent = null;
  }
}
