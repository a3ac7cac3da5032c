/*
 * Looks up the auth-info screen's three text inputs and two image views under a root view and
 * stores them in the activity's fields. It sends clicks on both images and on the next button to
 * the activity's single onViewClicked handler, which receives the clicked view. unbind reverses
 * this by nulling the fields and detaching each listener, and it may run only once per binding.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class MasterSubmitAuthInfoActivity_ViewBinding implements Unbinder {
  private MasterSubmitAuthInfoActivity target;

  private View ivImage1View;

  private View ivImage2View;

  /**
   * This is the only reference to the next button, because the activity has no field for it;
   * unbind needs it to detach the listener.
   */
  private View btnNextView;

  public MasterSubmitAuthInfoActivity_ViewBinding(MasterSubmitAuthInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MasterSubmitAuthInfoActivity_ViewBinding(final MasterSubmitAuthInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
    target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'", EditText.class);
    // The description string is used only in the exception thrown when the id is missing or the
    // view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage1' and method 'onViewClicked'");
    target.mIvImage1 = Utils.castView(view, R.id.iv_image_1, "field 'mIvImage1'", ImageView.class);
    ivImage1View = view;
    // ButterKnife's debouncing listener drops a click while an earlier click from any such
    // listener is waiting for its posted re-enable, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_2, "field 'mIvImage2' and method 'onViewClicked'");
    target.mIvImage2 = Utils.castView(view, R.id.iv_image_2, "field 'mIvImage2'", ImageView.class);
    ivImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MasterSubmitAuthInfoActivity target = this.target;
    // target is cleared before the fields are, so a repeated call fails here rather than running
    // the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIdcard = null;
    target.mEtAlipayAccount = null;
    target.mIvImage1 = null;
    target.mIvImage2 = null;

    ivImage1View.setOnClickListener(null);
    ivImage1View = null;
    ivImage2View.setOnClickListener(null);
    ivImage2View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
