/*
 * Connects a LoginActivity to its layout. The constructor finds each view under a root view,
 * stores the ones the activity keeps in its fields, and gives every clickable view a debouncing
 * listener that calls onViewClicked. References to those clickable views are kept here so that
 * unbind can remove the listeners, clear the activity's fields and refuse a second call.
 */
package com.example.newmidou.ui.Login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One stored view per installed click listener, eight in all, so unbind can detach each one.
   */
  private View view7f0a020a;

  private View view7f0a00c2;

  private View view7f0a00bf;

  private View view7f0a00df;

  private View view7f0a0097;

  private View view7f0a0209;

  private View view7f0a0096;

  private View view7f0a00d1;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required view must exist under source with the expected type; otherwise the lookup fails
   * with the quoted field or method description. Views that only take clicks (register, forget,
   * login, WeChat, QQ, back) get no activity field, only a stored reference here.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLlBottomHint = Utils.findRequiredViewAsType(source, R.id.ll_bottom_hint, "field 'mLlBottomHint'", LinearLayout.class);
    target.mTvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mTvXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi_user, "field 'mTvXieyiUser' and method 'onViewClicked'");
    target.mTvXieyiUser = Utils.castView(view, R.id.tv_xieyi_user, "field 'mTvXieyiUser'", TextView.class);
    view7f0a020a = view;
    // Every listener calls the same onViewClicked, which tells the views apart by id, and the
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi_private, "field 'mTvXieyiPrivate' and method 'onViewClicked'");
    target.mTvXieyiPrivate = Utils.castView(view, R.id.tv_xieyi_private, "field 'mTvXieyiPrivate'", TextView.class);
    view7f0a0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain fields with no listener here; radioIv gets its click handler in
    // LoginActivity.initListener.
    target.radioIv = Utils.findRequiredViewAsType(source, R.id.radio_iv, "field 'radioIv'", ImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassowrd = Utils.findRequiredViewAsType(source, R.id.et_passowrd, "field 'mEtPassowrd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f0a00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_wechat, "method 'onViewClicked'");
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_qq, "method 'onViewClicked'");
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException before anything else is
   * touched. It then nulls the seven activity fields and detaches all eight listeners, which hold
   * the activity through their captured target.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBottomHint = null;
    target.mTvXieyi = null;
    target.mTvXieyiUser = null;
    target.mTvXieyiPrivate = null;
    target.radioIv = null;
    target.mEtPhone = null;
    target.mEtPassowrd = null;

    view7f0a020a.setOnClickListener(null);
    view7f0a020a = null;
    view7f0a0209.setOnClickListener(null);
    view7f0a0209 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
  }
}
