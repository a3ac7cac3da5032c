/*
 * Connects NotificationOrderActivity's annotated fields to views found under a root view. It also
 * sends clicks on the two tab containers to the activity's onClick. unbind undoes both. The
 * one-argument constructor uses the activity's window decor view as that root.
 */
package com.example.newmidou.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class NotificationOrderActivity_ViewBinding implements Unbinder {
  private NotificationOrderActivity target;

  private View linJinengView;

  private View linNewsView;

  public NotificationOrderActivity_ViewBinding(NotificationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationOrderActivity_ViewBinding(final NotificationOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type. The quoted text
    // names the field or method in that error.
    target.mTvjing = Utils.findRequiredViewAsType(source, R.id.tv_jineng, "field 'mTvjing'", TextView.class);
    target.mViewjing = Utils.findRequiredView(source, R.id.view_jineng, "field 'mViewjing'");
    target.mTvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'mTvNews'", TextView.class);
    target.mViewNews = Utils.findRequiredView(source, R.id.view_news, "field 'mViewNews'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    // The container views are kept in fields so unbind can remove their listeners.
    // DebouncingOnClickListener drops quick repeat clicks before they reach onClick.
    view = Utils.findRequiredView(source, R.id.lin_jineng, "method 'onClick'");
    linJinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_news, "method 'onClick'");
    linNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationOrderActivity target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mTvjing = null;
    target.mViewjing = null;
    target.mTvNews = null;
    target.mViewNews = null;
    target.mListView = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;

    linJinengView.setOnClickListener(null);
    linJinengView = null;
    linNewsView.setOnClickListener(null);
    linNewsView = null;
  }
}
