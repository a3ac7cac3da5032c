/*
 * Connects the question list and its refresh view in OffenQuestionActivity to views by id, and
 * clears them again. Lookups throw if an id is missing or has the wrong type. A second unbind
 * throws, because target is set to null on the first one.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class OffenQuestionActivity_ViewBinding implements Unbinder {
  private OffenQuestionActivity target;

  public OffenQuestionActivity_ViewBinding(OffenQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffenQuestionActivity_ViewBinding(OffenQuestionActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
  }

  @Override
  public void unbind() {
    OffenQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefLayout = null;
  }
}
