/*
 * Connects InviteActivity to its layout in ButterKnife's style. The constructor finds the five
 * annotated views in a root view, stores them in the activity's fields, and gives the four
 * clickable views debounced listeners that all call onViewClicked. unbind reverses this: it clears
 * the fields and listeners and can run only once.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * These views are kept only so unbind can remove their listeners later.
   */
  private View inviteBackView;

  private View tvCopyView;

  private View imgShareView;

  private View imgTixianView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once; the quoted text names the field in
    // that error.
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.enCodeImage2 = Utils.findRequiredViewAsType(source, R.id.code_image2, "field 'enCodeImage2'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invite_back, "method 'onViewClicked'");
    inviteBackView = view;
    // The debouncing listener ignores a second tap that comes before the first is handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tixian, "method 'onViewClicked'");
    imgTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteCode = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.enCodeImage2 = null;
    target.mRecyclerView = null;

    // Removing listeners stops the views from keeping a reference to the activity after unbinding.
    inviteBackView.setOnClickListener(null);
    inviteBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgTixianView.setOnClickListener(null);
    imgTixianView = null;
  }
}
