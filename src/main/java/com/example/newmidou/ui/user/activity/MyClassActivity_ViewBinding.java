/*
 * Binds MyClassActivity's list, refresh view and empty-state layout from a root view into its
 * fields, with no click wiring. unbind nulls those three fields and throws if called a second
 * time.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // Uses the window's decor view as the root, so the three ids must be in the activity's current
    // layout or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;
  }
}
