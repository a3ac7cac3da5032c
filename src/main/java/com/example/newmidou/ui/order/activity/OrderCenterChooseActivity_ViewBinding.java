/*
 * Binds the menu screen's header and menu views into an OrderCenterChooseActivity and sends taps
 * on the back icon and the three menu entries to its onClick. A view that needs a listener is
 * looked up once, cast into its activity field where one exists, and kept in a private field so
 * unbind can detach the listener. Plain views are only found and cast. unbind nulls all seven
 * activity fields, then removes the four listeners, and throws if it runs a second time.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class OrderCenterChooseActivity_ViewBinding implements Unbinder {
  private OrderCenterChooseActivity target;

  /**
   * Back icon, held so unbind can remove its listener.
   */
  private View view7f09021c;

  /**
   * First menu entry, held for the same reason.
   */
  private View view7f090497;

  /**
   * Second menu entry.
   */
  private View view7f090498;

  /**
   * Third menu entry, which has no activity field, so this is the only reference to it.
   */
  private View view7f090499;

  public OrderCenterChooseActivity_ViewBinding(OrderCenterChooseActivity target) {
    // Uses the decor view as the root, so every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCenterChooseActivity_ViewBinding(final OrderCenterChooseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These header views get no listener, so they are only cast and stored.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu1, "field 'tvMenu1' and method 'onClick'");
    target.tvMenu1 = Utils.castView(view, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu2, "field 'tvMenu2' and method 'onClick'");
    target.tvMenu2 = Utils.castView(view, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    view7f090498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refMenu1 = Utils.findRequiredViewAsType(source, R.id.ref_menu1, "field 'refMenu1'", RelativeLayout.class);
    // Only the method is named, because the activity declares no field for tv_menu3; a missing
    // view still fails the binding.
    view = Utils.findRequiredView(source, R.id.tv_menu3, "method 'onClick'");
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCenterChooseActivity target = this.target;
    // Once target has been cleared, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvOrderNum = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.refMenu1 = null;

    // The listeners can be removed after the fields are cleared because the views are still held
    // in this object's own fields.
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
  }
}
