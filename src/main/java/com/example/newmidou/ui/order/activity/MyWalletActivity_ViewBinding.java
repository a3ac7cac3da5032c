/*
 * Binds the wallet screen's three amount texts and two buttons into a MyWalletActivity. Taps on
 * both buttons and on the detail row all go to the single onClick, which tells them apart by id.
 * The detail row has no activity field and is held only here. unbind nulls the five activity
 * fields and detaches all three listeners, and a second call throws.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Recharge button, held so unbind can remove its listener.
   */
  private View view7f09009a;

  /**
   * Withdrawal button, held for the same reason.
   */
  private View view7f0900b5;

  /**
   * Detail row; because the activity declares no field for it, this is the only reference kept to
   * it.
   */
  private View view7f09035b;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onClick'");
    target.btnChongzhi = Utils.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'", BGButton.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onClick'");
    target.btnTixian = Utils.castView(view, R.id.btn_tixian, "field 'btnTixian'", BGButton.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message names only the method because no field is bound for this view, but a missing
    // view still fails the binding.
    view = Utils.findRequiredView(source, R.id.re_detail, "method 'onClick'");
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Once target is cleared, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvChongzhi = null;
    target.tvTixian = null;
    target.btnChongzhi = null;
    target.btnTixian = null;

    // Removing the listeners releases each anonymous listener's reference to the activity.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
  }
}
