/*
 * Binds TouriListActivity's list and empty-view fields to their views by id, using the window's
 * decor view when no source is given, and unbind clears both fields.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class TouriListActivity_ViewBinding implements Unbinder {
  private TouriListActivity target;

  public TouriListActivity_ViewBinding(TouriListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TouriListActivity_ViewBinding(TouriListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TouriListActivity target = this.target;
    // Clearing target on the first unbind makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLlEmpty = null;
  }
}
