/*
 * Binds the fragment's three view fields to the views in source with the matching ids, and sets
 * them back to null on unbind.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class SameCityFragment_ViewBinding implements Unbinder {
  private SameCityFragment target;

  public SameCityFragment_ViewBinding(SameCityFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is missing or the view has another
    // type, naming the field in the message.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.rel_null_data = Utils.findRequiredViewAsType(source, R.id.rel_null_data, "field 'rel_null_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SameCityFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mRefLayout = null;
    target.rel_null_data = null;
  }
}
