/*
 * Binds RecordLiveActivity's three annotated view fields to views by id, and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches the given source view.
 */
package com.example.newmidou.ui.live.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

/**
 * 直播回放
 */
public class RecordLiveActivity_ViewBinding implements Unbinder {
  private RecordLiveActivity target;

  public RecordLiveActivity_ViewBinding(RecordLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordLiveActivity_ViewBinding(RecordLiveActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type. The quoted field name goes
    // into the exception thrown when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecordLiveActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.mLlEmpty = null;
  }
}
