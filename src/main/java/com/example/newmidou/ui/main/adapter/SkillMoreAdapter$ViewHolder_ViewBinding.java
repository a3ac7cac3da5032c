/*
 * Connects the seven views of a SkillMoreAdapter row holder to its layout: picture, title,
 * description, two tags, price and learner count. The constructor fills each field from the row
 * view. unbind nulls them and can succeed only once.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class SkillMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillMoreAdapter.ViewHolder target;

  public SkillMoreAdapter$ViewHolder_ViewBinding(SkillMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // image must be the app's RoundCornerImageView. A missing id or a different view type makes
    // findRequiredViewAsType throw, and the quoted field name appears in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", RoundCornerImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    // number holds the learner count text that build writes.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SkillMoreAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mNumber = null;
  }
}
