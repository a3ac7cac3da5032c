/*
 * Wires seven clickable views of LiveMoreDialog, one for each menu entry, so that clicks on them
 * call the dialog's single onViewClicked handler. The constructor looks up each required view in
 * the source view and attaches a debouncing listener to it, keeping a reference in a field. unbind
 * later clears those listeners and references, and it can only be called once.
 */
package com.example.newmidou.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class LiveMoreDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is what makes a second unbind fail.
   */
  private LiveMoreDialog target;

  /**
   * Each of these view fields holds one menu view, so that unbind can detach its listener
   * afterward.
   */
  private View view7f090105;

  private View view7f090108;

  private View view7f090107;

  private View view7f0900f5;

  private View view7f0900f1;

  private View view7f0900f4;

  private View view7f0900fa;

  public LiveMoreDialog_ViewBinding(LiveMoreDialog target) {
    // Uses the window's decor view as the source, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveMoreDialog_ViewBinding(final LiveMoreDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is not in the layout, so the layout must contain
    // all seven entries.
    view = Utils.findRequiredView(source, R.id.cl_setting, "method 'onViewClicked'");
    view7f090105 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps one quick double tap from
    // toggling the audio entry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_title, "method 'onViewClicked'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_share, "method 'onViewClicked'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_carme, "method 'onViewClicked'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_audio, "method 'onViewClicked'");
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_blacklist, "method 'onViewClicked'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_jinyan, "method 'onViewClicked'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous classes.
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
  }
}
