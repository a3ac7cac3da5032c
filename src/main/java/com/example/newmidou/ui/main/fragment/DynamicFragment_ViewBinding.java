/*
 * Binds DynamicFragment's tab bar, pager and release button to views found by id in its layout,
 * and sends button clicks to the fragment's onClick. The button view is kept in its own field so
 * unbind can remove its listener. unbind clears every binding and may run only once.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.SlidingTabLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View view7f0904ba;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mActyMainTab = Utils.findRequiredViewAsType(source, R.id.acty_main_tab, "field 'mActyMainTab'", SlidingTabLayout.class);
    target.mActyMainVp = Utils.findRequiredViewAsType(source, R.id.acty_main_vp, "field 'mActyMainVp'", ViewPager.class);
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver' and method 'onClick'");
    target.mTvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'mTvReceiver'", ImageView.class);
    view7f0904ba = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActyMainTab = null;
    target.mActyMainVp = null;
    target.mTvReceiver = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
  }
}
