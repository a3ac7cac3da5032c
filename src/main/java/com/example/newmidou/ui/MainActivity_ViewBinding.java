package com.example.newmidou.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

/**
 * Binds MainActivity's tab views and message badge and sends tab taps to onTabClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvTabHomeView;

  private View tvTabNewsView;

  private View tvTabDynamicView;

  private View tvTabMessageView;

  private View tvTabMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'mTvTabHome' and method 'onTabClicked'");
    target.mTvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'mTvTabHome'", TextView.class);
    tvTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_news, "field 'mTvTabNews' and method 'onTabClicked'");
    target.mTvTabNews = Utils.castView(view, R.id.tv_tab_news, "field 'mTvTabNews'", TextView.class);
    tvTabNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_dynamic, "field 'mTvTabDynamic' and method 'onTabClicked'");
    target.mTvTabDynamic = Utils.castView(view, R.id.tv_tab_dynamic, "field 'mTvTabDynamic'", TextView.class);
    tvTabDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_message, "field 'mTvTabMessage' and method 'onTabClicked'");
    target.mTvTabMessage = Utils.castView(view, R.id.tv_tab_message, "field 'mTvTabMessage'", TextView.class);
    tvTabMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onTabClicked'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTabHome = null;
    target.mTvTabNews = null;
    target.mTvTabDynamic = null;
    target.mTvTabMessage = null;
    target.mTvTabMine = null;
    target.mTvMessageCount = null;

    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabNewsView.setOnClickListener(null);
    tvTabNewsView = null;
    tvTabDynamicView.setOnClickListener(null);
    tvTabDynamicView = null;
    tvTabMessageView.setOnClickListener(null);
    tvTabMessageView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
  }
}
