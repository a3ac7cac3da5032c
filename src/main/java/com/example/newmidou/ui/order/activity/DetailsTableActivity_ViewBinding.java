/*
 * Binds DetailsTableActivity's views by id from a root view, which is the window's decor view when
 * none is given. Clicks on the date row are routed to onClick through a debouncing listener.
 * unbind clears every bound field and the click listener, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class DetailsTableActivity_ViewBinding implements Unbinder {
  private DetailsTableActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  private View llBaseListView;

  public DetailsTableActivity_ViewBinding(DetailsTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsTableActivity_ViewBinding(final DetailsTableActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_base_list, "field 'mLlBaseList' and method 'onClick'");
    target.mLlBaseList = Utils.castView(view, R.id.ll_base_list, "field 'mLlBaseList'", LinearLayout.class);
    llBaseListView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the date picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DetailsTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.mTvTime = null;
    target.mLlBaseList = null;
    target.mTvFilter = null;
    target.mList = null;
    target.mRefLayout = null;
    target.mLlParent = null;

    llBaseListView.setOnClickListener(null);
    llBaseListView = null;
  }
}
