/*
 * Connects a ScreenActivity to its layout. The constructor looks up each view by id under a root
 * view, stores it in the activity's fields, and sends clicks on the cancel, reset and confirm
 * views to the activity's onClick. unbind reverses this: it nulls those fields and detaches the
 * three listeners. It may run once per binding, and a second call throws.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private ScreenActivity target;

  /**
   * Keeps the raw view so unbind can still remove its click listener after the activity's typed
   * field is cleared; the reset and confirm fields below play the same role.
   */
  private View tvCancelView;

  private View tvResetView;

  private View tvSureView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, naming both the field and the
    // method in its message. The same view is then cast to TextView and given the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // All three handlers forward to the same target.onClick, which must tell the buttons apart by
    // the view it receives. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.skillList = Utils.findRequiredViewAsType(source, R.id.skill_list, "field 'skillList'", RecyclerView.class);
    target.skillChildList = Utils.findRequiredViewAsType(source, R.id.skill_child_list, "field 'skillChildList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.svScreen = Utils.findRequiredViewAsType(source, R.id.sv_screen, "field 'svScreen'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", BGButton.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", BGButton.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.tvWenZhang = Utils.findRequiredViewAsType(source, R.id.tv_wenzhang, "field 'tvWenZhang'", TextView.class);
    target.tvVedio = Utils.findRequiredViewAsType(source, R.id.tv_vedio, "field 'tvVedio'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // Rejects a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.title1 = null;
    target.line1 = null;
    target.tvFree = null;
    target.tvFee = null;
    target.skillList = null;
    target.skillChildList = null;
    target.content = null;
    target.svScreen = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llSure = null;
    target.tvWenZhang = null;
    target.tvVedio = null;

    // Detaching matters because each anonymous listener holds the activity; left attached, the
    // views would keep calling into an unbound activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
