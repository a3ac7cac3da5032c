/*
 * Looks up the three views that DymincListActivity marks with @BindView, assigns them to its
 * fields and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class DymincListActivity_ViewBinding implements Unbinder {
  private DymincListActivity target;

  public DymincListActivity_ViewBinding(DymincListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DymincListActivity_ViewBinding(DymincListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // mismatched layout fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DymincListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.mLlEmpty = null;
  }
}
