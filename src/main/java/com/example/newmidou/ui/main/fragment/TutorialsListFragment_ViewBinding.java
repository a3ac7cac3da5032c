/*
 * Binds the fragment's three view fields to views found by id in the given layout and sets them
 * back to null on unbind.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class TutorialsListFragment_ViewBinding implements Unbinder {
  private TutorialsListFragment target;

  @UiThread
  public TutorialsListFragment_ViewBinding(TutorialsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.rel_null_data = Utils.findRequiredViewAsType(source, R.id.rel_null_data, "field 'rel_null_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TutorialsListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mRefLayout = null;
    target.rel_null_data = null;
  }
}
