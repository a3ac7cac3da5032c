/*
 * Binds the category RecyclerView and skill grid of MasterAuthListNewActivity to its fields, and
 * nulls both on unbind so the views are not held after the activity is done.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.NGridView;

public class MasterAuthListNewActivity_ViewBinding implements Unbinder {

  private MasterAuthListNewActivity target;

  public MasterAuthListNewActivity_ViewBinding(MasterAuthListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterAuthListNewActivity_ViewBinding(MasterAuthListNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view there has another type.
    target.gvMine = Utils.findRequiredViewAsType(source, R.id.gv_mine, "field 'gvMine'", NGridView.class);
    target.rvCat1 = Utils.findRequiredViewAsType(source, R.id.rv_cat1, "field 'rvCat1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterAuthListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMine = null;
    target.rvCat1 = null;
  }
}
