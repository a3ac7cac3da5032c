/*
 * Binds the refresh layout, the list and three text tabs of a MoreSkillActivity into its fields,
 * and sends clicks on all three tabs to the activity's single onClick(View), which can tell them
 * apart by view id. The constructor looks up each view in the source tree and throws if one is
 * missing or has the wrong type. It keeps each clickable view so that unbind can detach its
 * listener. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. unbind may run only once, and afterwards the activity's bound fields are
 * null.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class MoreSkillActivity_ViewBinding implements Unbinder {
  private MoreSkillActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own mTvAll field is
   * cleared on its own.
   */
  private View tvAllView;

  private View tvFreeView;

  private View tvFeeView;

  @UiThread
  public MoreSkillActivity_ViewBinding(MoreSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSkillActivity_ViewBinding(final MoreSkillActivity target, View source) {
    this.target = target;

    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before clicks are
    // enabled again on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'mTvFree' and method 'onClick'");
    target.mTvFree = Utils.castView(view, R.id.tv_free, "field 'mTvFree'", TextView.class);
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'mTvFee' and method 'onClick'");
    target.mTvFee = Utils.castView(view, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    tvFeeView = view;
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
    MoreSkillActivity target = this.target;
    // target doubles as the bound flag: it is nulled just below, so a second unbind call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefLayout = null;
    target.mRecyclerView = null;
    target.mTvAll = null;
    target.mTvFree = null;
    target.mTvFee = null;

    // Detaching the listeners matters because each anonymous listener captures the activity as
    // target.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
    tvFeeView.setOnClickListener(null);
    tvFeeView = null;
  }
}
