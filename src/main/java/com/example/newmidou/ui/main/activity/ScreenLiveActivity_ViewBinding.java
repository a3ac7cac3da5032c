/*
 * Binds the two grids, the scroll container, buttons and price-row views of a ScreenLiveActivity
 * into its fields. Clicks on reset, confirm and cancel go to its single onClick(View), which
 * switches on the view id. Cancel is bound only as a click target, with no field. The free and fee
 * views are bound only as fields, and the activity wires their clicks itself in onCreate. unbind
 * nulls every bound field, detaches the three listeners set here, and may run only once.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class ScreenLiveActivity_ViewBinding implements Unbinder {
  private ScreenLiveActivity target;

  /**
   * This and the two view fields below are kept only so unbind can detach the listeners set in the
   * constructor.
   */
  private View tvResetView;

  private View tvSureView;

  private View tvCancelView;

  @UiThread
  public ScreenLiveActivity_ViewBinding(ScreenLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenLiveActivity_ViewBinding(final ScreenLiveActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.skillList = Utils.findRequiredViewAsType(source, R.id.skill_list, "field 'skillList'", RecyclerView.class);
    target.skillChildList = Utils.findRequiredViewAsType(source, R.id.skill_child_list, "field 'skillChildList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.svScreen = Utils.findRequiredViewAsType(source, R.id.sv_screen, "field 'svScreen'", ScrollView.class);
    View view;
    // Reset and confirm are bound both as fields and as click targets, so one lookup feeds the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", BGButton.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", BGButton.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    // The field's type is plain View, so the lookup result is assigned with no cast.
    target.mViewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'mViewPrice'");
    // Cancel has no field, so the description names only the method; the exception shows it if
    // tv_cancel is absent.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenLiveActivity target = this.target;
    // target is nulled next, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no views after unbinding.
    target.skillList = null;
    target.skillChildList = null;
    target.content = null;
    target.svScreen = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llSure = null;
    target.tvFree = null;
    target.tvFee = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mViewPrice = null;

    // Each stored view drops its listener, which captures the activity, before the reference is
    // released.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
