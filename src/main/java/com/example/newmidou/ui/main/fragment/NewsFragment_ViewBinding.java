/*
 * Connects a NewsFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields and routes clicks on four views to onViewClicked. Each
 * clickable view is also kept in a field here so that unbind can detach its listener and release
 * every reference.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.SlidingTabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view1View;

  private View llCateView;

  private View tvReceiverView;

  private View viewSearchView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error carrying the description string if the id is absent from the
    // layout or the view has the wrong type.
    target.mActyMainTab = Utils.findRequiredViewAsType(source, R.id.acty_main_tab, "field 'mActyMainTab'", SlidingTabLayout.class);
    target.mActyMainVp = Utils.findRequiredViewAsType(source, R.id.acty_main_vp, "field 'mActyMainVp'", ViewPager.class);
    target.mTvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'mTvCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = Utils.castView(view, R.id.tv_receiver, "field 'mIv1'", ImageView.class);
    tvReceiverView = view;
    // The debouncing listener drops a tap that follows right after another before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cate, "field 'll_cate' and method 'onViewClicked'");
    target.ll_cate = Utils.castView(view, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
    llCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1 and view_search are bound only for clicks, so the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.view1, "method 'onViewClicked'");
    view1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search, "method 'onViewClicked'");
    viewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActyMainTab = null;
    target.mActyMainVp = null;
    target.mTvCateName = null;
    target.mIv1 = null;
    target.ll_cate = null;

    // Listeners are removed so the views no longer reach the fragment through their click
    // callbacks.
    tvReceiverView.setOnClickListener(null);
    tvReceiverView = null;
    llCateView.setOnClickListener(null);
    llCateView = null;
    view1View.setOnClickListener(null);
    view1View = null;
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
  }
}
