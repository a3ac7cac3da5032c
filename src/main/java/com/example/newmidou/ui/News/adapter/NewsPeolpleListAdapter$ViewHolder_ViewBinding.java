/*
 * Binds a NewsPeolpleListAdapter row holder by looking up its single avatar view under the row's
 * root, and clears that field on unbind. Unbinding twice throws.
 */
package com.example.newmidou.ui.News.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class NewsPeolpleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsPeolpleListAdapter.ViewHolder target;

  public NewsPeolpleListAdapter$ViewHolder_ViewBinding(NewsPeolpleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: a row layout without iv_avatar, or with another view type there, throws
    // at once.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    NewsPeolpleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
  }
}
