/*
 * Connects the home fragment's layout to its fields and to its click handler on construction, and
 * undoes that in unbind. The constructor looks up eight views by id into the fragment's fields. It
 * then finds four tappable views, keeps each one in a field of this class and gives it a listener
 * that forwards to the fragment's onViewClicked. unbind may run only once, after the views are no
 * longer used; it clears the fragment's fields and detaches those four listeners.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.newmidou.widget.BannerLayout;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.NGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

/**
 * Binds HomeFragment's sections and sends the search and "more" taps to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * The four tapped views are kept only so that unbind can remove their listeners.
   */
  private View viewSearchView;

  private View tvMoreCategoryView;

  private View tvMoreLiveView;

  private View tvMoreRecordView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from source,
    // so a layout that drops one of these ids fails here rather than later on a null field.
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mGvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'mGvCategory'", NGridView.class);
    target.mLlLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'mLlLive'", LinearLayout.class);
    target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRvLive'", RecyclerView.class);
    target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mRvMaster = Utils.findRequiredViewAsType(source, R.id.rv_master, "field 'mRvMaster'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_search, "method 'onViewClicked'");
    viewSearchView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before an earlier tap from any
    // such listener has been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'onViewClicked'");
    tvMoreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'onViewClicked'");
    tvMoreLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_record, "method 'onViewClicked'");
    tvMoreRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefLayout = null;
    target.mBanner = null;
    target.mGvCategory = null;
    target.mLlLive = null;
    target.mRvLive = null;
    target.mLlRecord = null;
    target.mRvRecord = null;
    target.mRvMaster = null;

    // Removing the listeners matters because each one holds the fragment through the captured
    // target, which would otherwise stay reachable from the views.
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    tvMoreCategoryView.setOnClickListener(null);
    tvMoreCategoryView = null;
    tvMoreLiveView.setOnClickListener(null);
    tvMoreLiveView = null;
    tvMoreRecordView.setOnClickListener(null);
    tvMoreRecordView = null;
  }
}
