/*
 * Connects ShareDialog's six buttons to its onViewClicked handler. The constructor looks up each
 * button by id under a root view, keeps a reference to it and sets a debouncing click listener
 * that forwards the clicked view. unbind removes every listener and drops the references, and it
 * may be called only once.
 */
package com.example.newmidou.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewShareWechat;
  private View viewShareWechatMonount;
  private View viewShareQq;
  private View viewShareQqzone;
  private View viewShareSina;
  private View viewBtnCancel;

  /**
   * Uses the dialog window's decor view as the root, so the dialog's content view must already be
   * set.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the text names the method the
    // view was needed for, for use in the error message.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
    viewShareWechat = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a fast double tap is reported once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat_monount, "method 'onViewClicked'");
    viewShareWechatMonount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qqzone, "method 'onViewClicked'");
    viewShareQqzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_sina, "method 'onViewClicked'");
    viewShareSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so a second call fails here instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the reference to the dialog that the anonymous listener holds
    // through the view.
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareWechatMonount.setOnClickListener(null);
    viewShareWechatMonount = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareQqzone.setOnClickListener(null);
    viewShareQqzone = null;
    viewShareSina.setOnClickListener(null);
    viewShareSina = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
