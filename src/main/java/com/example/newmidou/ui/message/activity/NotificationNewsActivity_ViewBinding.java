/*
 * Binds the activity's three view fields by id and releases them again. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches the given
 * view. findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls the
 * fields and may be called only once.
 */
package com.example.newmidou.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class NotificationNewsActivity_ViewBinding implements Unbinder {
  private NotificationNewsActivity target;

  public NotificationNewsActivity_ViewBinding(NotificationNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationNewsActivity_ViewBinding(NotificationNewsActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationNewsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;
  }
}
