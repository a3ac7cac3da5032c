/*
 * Binds MasterSubmitCommitActivity's views into its fields and sends clicks on five of them to the
 * activity's single onViewClicked handler. Those views are lFree, lFee, flServeType, ivDelete and
 * btnNext. The constructor does all lookups in one pass from a root view. unbind may run once: it
 * nulls every field, then detaches and drops the five stored click views. The bind and clear lists
 * must be kept in step when a view is added or removed, or a field is left bound or never filled.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RotateVideoView;
import com.noober.background.view.BLEditText;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;

public class MasterSubmitCommitActivity_ViewBinding implements Unbinder {
  private MasterSubmitCommitActivity target;

  /**
   * Click views are kept here, apart from the activity's fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View lFreeView;

  private View lFeeView;

  private View flServeTypeView;

  private View ivDeleteView;

  private View btnNextView;

  public MasterSubmitCommitActivity_ViewBinding(MasterSubmitCommitActivity target) {
    // Uses the window's decor view as the root, so every required id must exist in the activity's
    // current layout or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public MasterSubmitCommitActivity_ViewBinding(final MasterSubmitCommitActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", FrameLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // viewFree and viewFee are fetched as plain View with no type check, so any view type under
    // these ids is accepted.
    target.viewFree = Utils.findRequiredView(source, R.id.view_free, "field 'viewFree'");
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    // A view that needs both a field and a listener is looked up once as a View and then cast, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.l_free, "field 'lFree' and method 'onViewClicked'");
    target.lFree = Utils.castView(view, R.id.l_free, "field 'lFree'", LinearLayout.class);
    lFreeView = view;
    // The debouncing listener is shared in effect with the other four. A tap on lFree followed in
    // the same frame by a tap on lFee delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFee = Utils.findRequiredView(source, R.id.view_fee, "field 'viewFee'");
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_fee, "field 'lFee' and method 'onViewClicked'");
    target.lFee = Utils.castView(view, R.id.l_fee, "field 'lFee'", LinearLayout.class);
    lFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.tvServeType = Utils.findRequiredViewAsType(source, R.id.tv_serve_type, "field 'tvServeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_serve_type, "field 'flServeType' and method 'onViewClicked'");
    target.flServeType = Utils.castView(view, R.id.fl_serve_type, "field 'flServeType'", FrameLayout.class);
    flServeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The typed lookup only checks that the found view is an instance of the given class, so a
    // subclass of NGridView in the layout also passes.
    target.gvTop = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'gvTop'", NGridView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", BLEditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NGridView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", RotateVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // btn_next is required. If the layout lacks it, binding fails with an exception naming field
    // 'btnNext' and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", BGButton.class);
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
    MasterSubmitCommitActivity target = this.target;
    // Clearing target first makes a second unbind hit this guard instead of dereferencing nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.flType = null;
    target.etTitle = null;
    target.viewFree = null;
    target.tvFree = null;
    target.lFree = null;
    target.viewFee = null;
    target.tvFee = null;
    target.lFee = null;
    target.etPrice = null;
    target.tvUnit = null;
    target.linPrice = null;
    target.tvServeType = null;
    target.flServeType = null;
    target.gvTop = null;
    target.etDetail = null;
    target.gvImage = null;
    target.videoPlayer = null;
    target.ivDelete = null;
    target.rlVideo = null;
    target.scrollView = null;
    target.btnNext = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which capture the
    // activity.
    lFreeView.setOnClickListener(null);
    lFreeView = null;
    lFeeView.setOnClickListener(null);
    lFeeView = null;
    flServeTypeView.setOnClickListener(null);
    flServeTypeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
