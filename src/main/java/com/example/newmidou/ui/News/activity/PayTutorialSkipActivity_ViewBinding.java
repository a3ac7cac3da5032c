/*
 * Binds the three view fields of PayTutorialSkipActivity by id and routes taps on tv_pay to
 * onViewClicked through a debouncing listener that suppresses rapid repeat taps. unbind clears the
 * fields and the listener, and throws IllegalStateException if called twice.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class PayTutorialSkipActivity_ViewBinding implements Unbinder {
  private PayTutorialSkipActivity target;

  private View tvPayView;

  public PayTutorialSkipActivity_ViewBinding(PayTutorialSkipActivity target) {
    // Uses the window's decor view as the search root, so the ids must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayTutorialSkipActivity_ViewBinding(final PayTutorialSkipActivity target, View source) {
    this.target = target;

    View view;
    target.mRbPayWallet = Utils.findRequiredViewAsType(source, R.id.rb_pay_wallet, "field 'mRbPayWallet'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayTutorialSkipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbPayWallet = null;
    target.mRadioGroup = null;
    target.total_price = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
