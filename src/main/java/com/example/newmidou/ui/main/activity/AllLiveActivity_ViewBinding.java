/*
 * Connects an AllLiveActivity to its layout: each required view is looked up by id, cast where a
 * field needs a specific type, and stored into the activity's fields. Clicks on three views are
 * routed to the activity's onClick. Views that get a listener are also kept here so unbind can
 * detach them. If a required view is missing or has the wrong type, Utils throws while binding.
 * unbind reverses everything, and a second call fails because target is already cleared.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class AllLiveActivity_ViewBinding implements Unbinder {
  private AllLiveActivity target;

  private View tvRecordingView;

  private View tvLiveingView;

  private View tvCateNameView;

  public AllLiveActivity_ViewBinding(AllLiveActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllLiveActivity_ViewBinding(final AllLiveActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    View view;
    // This view fills a field and gets a click handler, so it is fetched untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_recording, "field 'mtvRecording' and method 'onClick'");
    target.mtvRecording = Utils.castView(view, R.id.tv_recording, "field 'mtvRecording'", TextView.class);
    tvRecordingView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's handling has been re-enabled on the main thread. This limits quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liveing, "field 'mTvLiveing' and method 'onClick'");
    target.mTvLiveing = Utils.castView(view, R.id.tv_liveing, "field 'mTvLiveing'", TextView.class);
    tvLiveingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReliving = Utils.findRequiredViewAsType(source, R.id.re_living, "field 'mReliving'", RelativeLayout.class);
    target.mReRecord = Utils.findRequiredViewAsType(source, R.id.re_record, "field 'mReRecord'", RelativeLayout.class);
    target.mRecyclerViewRecord = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'mRecyclerViewRecord'", RecyclerView.class);
    target.mRefLayoutRecord = Utils.findRequiredViewAsType(source, R.id.ref_layout_record, "field 'mRefLayoutRecord'", CoustomRefreshView.class);
    // tv_cate_name has no field and only a click handler, so only the listener view is stored.
    view = Utils.findRequiredView(source, R.id.tv_cate_name, "method 'onClick'");
    tvCateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views are released makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mList = null;
    target.mRefLayout = null;
    target.mtvRecording = null;
    target.mTvLiveing = null;
    target.mReliving = null;
    target.mReRecord = null;
    target.mRecyclerViewRecord = null;
    target.mRefLayoutRecord = null;

    // Detaching each listener drops the anonymous listener that captured the activity, so the view
    // no longer holds onto it.
    tvRecordingView.setOnClickListener(null);
    tvRecordingView = null;
    tvLiveingView.setOnClickListener(null);
    tvLiveingView = null;
    tvCateNameView.setOnClickListener(null);
    tvCateNameView = null;
  }
}
