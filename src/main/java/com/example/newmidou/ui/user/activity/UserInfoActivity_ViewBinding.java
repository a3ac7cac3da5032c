/*
 * Connects UserInfoActivity to its layout. The constructors look up each annotated view by id in
 * the given root and write it into the activity's field, and the five clickable rows get listeners
 * that forward to onViewClicked. The row views are also kept here so that unbind can detach those
 * listeners and clear every field in one call.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the listener from the view it was attached to.
   */
  private View view7f090101;

  private View view7f0900f8;

  private View view7f090106;

  private View view7f0900f3;

  private View view7f0900f0;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // Each row is looked up once, cast into its field and also kept in its own field here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cl_avatar, "field 'clAvatar' and method 'onViewClicked'");
    target.clAvatar = Utils.castView(view, R.id.cl_avatar, "field 'clAvatar'", ConstraintLayout.class);
    view7f0900f3 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_nickname, "field 'clNickname' and method 'onViewClicked'");
    target.clNickname = Utils.castView(view, R.id.cl_nickname, "field 'clNickname'", ConstraintLayout.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_sex, "field 'clSex' and method 'onViewClicked'");
    target.clSex = Utils.castView(view, R.id.cl_sex, "field 'clSex'", ConstraintLayout.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_introdution, "field 'clIntrodution' and method 'onViewClicked'");
    target.clIntrodution = Utils.castView(view, R.id.cl_introdution, "field 'clIntrodution'", ConstraintLayout.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
  }

  /**
   * Can run only once: target is nulled first, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.clAvatar = null;
    target.tvNickname = null;
    target.clNickname = null;
    target.tvSex = null;
    target.clSex = null;
    target.tvAddress = null;
    target.clAddress = null;
    target.clIntrodution = null;
    target.mTvIntro = null;

    // The listeners capture target, so removing them stops the views from holding the activity
    // after unbinding.
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
