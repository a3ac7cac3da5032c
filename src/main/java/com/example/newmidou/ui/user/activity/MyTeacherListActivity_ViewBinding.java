/*
 * Connects MyTeacherListActivity to its layout. The constructor finds the mentor list, the refresh
 * layout, the scroll container and the empty-state layout by id under a root view, defaulting to
 * the window's decor view. It writes each one into the activity's package-private fields. unbind
 * sets those four fields to null and forgets the activity, so calling it twice throws
 * IllegalStateException.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class MyTeacherListActivity_ViewBinding implements Unbinder {
  private MyTeacherListActivity target;

  @UiThread
  public MyTeacherListActivity_ViewBinding(MyTeacherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherListActivity_ViewBinding(MyTeacherListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", NestedScrollView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeacherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the activity here is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mList = null;
    target.mRefLayout = null;
    target.mLlParent = null;
    target.mLlEmpty = null;
  }
}
