package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.InsetFrameLayout;
import com.example.newmidou.widget.RotateVideoView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Connects ReleaseNewsVedioActivity's annotated fields to the views under the given root; the seven
 * clickable views all call onViewClicked.
 */
public class ReleaseNewsVedioActivity_ViewBinding implements Unbinder {
  private ReleaseNewsVedioActivity target;

  private View clGameCateView;

  private View ivChooseImageView;

  private View ivChooseVideoView;

  private View ivDeleteView;

  private View tvSubmitView;

  private View tvFreeView;

  private View tvChargeView;

  public ReleaseNewsVedioActivity_ViewBinding(ReleaseNewsVedioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseNewsVedioActivity_ViewBinding(final ReleaseNewsVedioActivity target, View source) {
    this.target = target;

    View view;
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", RichEditor.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvGameCate = Utils.findRequiredViewAsType(source, R.id.tv_gameCate, "field 'tvGameCate'", TextView.class);
    target.tvNewsCate2 = Utils.findRequiredViewAsType(source, R.id.tv_newsCate2, "field 'tvNewsCate2'", TextView.class);
    target.tvNewsCate3 = Utils.findRequiredViewAsType(source, R.id.tv_newsCate3, "field 'tvNewsCate3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chooseImage, "field 'ivChooseImage' and method 'onViewClicked'");
    target.ivChooseImage = Utils.castView(view, R.id.iv_chooseImage, "field 'ivChooseImage'", ImageView.class);
    ivChooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityRootview = Utils.findRequiredViewAsType(source, R.id.activity_rootview, "field 'activityRootview'", InsetFrameLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chooseVideo, "field 'ivChooseVideo' and method 'onViewClicked'");
    target.ivChooseVideo = Utils.castView(view, R.id.iv_chooseVideo, "field 'ivChooseVideo'", ImageView.class);
    ivChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tvFree' and method 'onViewClicked'");
    target.tvFree = Utils.castView(view, R.id.tv_free, "field 'tvFree'", TextView.class);
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ry2 = Utils.findRequiredViewAsType(source, R.id.ry2, "field 'ry2'", RelativeLayout.class);
    target.txtUp61 = Utils.findRequiredViewAsType(source, R.id.txt_up61, "field 'txtUp61'", TextView.class);
    target.txtUp71 = Utils.findRequiredViewAsType(source, R.id.txt_up71, "field 'txtUp71'", TextView.class);
    target.grayLine2 = Utils.findRequiredView(source, R.id.gray_line2, "field 'grayLine2'");
    target.ry21 = Utils.findRequiredViewAsType(source, R.id.ry21, "field 'ry21'", RelativeLayout.class);
    target.imga71 = Utils.findRequiredViewAsType(source, R.id.imga71, "field 'imga71'", ImageView.class);
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", FrameLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    target.imga81 = Utils.findRequiredViewAsType(source, R.id.imga81, "field 'imga81'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseSameCityCheckBox = Utils.findRequiredViewAsType(source, R.id.release_same_city_check_box, "field 'releaseSameCityCheckBox'", CheckBox.class);
    target.flCityRelease = Utils.findRequiredViewAsType(source, R.id.fl_city_release, "field 'flCityRelease'", FrameLayout.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.release_location, "field 'locationText'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.flImmediatelyRelease = Utils.findRequiredViewAsType(source, R.id.fl_immediately_release, "field 'flImmediatelyRelease'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_gameCate, "field 'clGameCate' and method 'onViewClicked'");
    target.clGameCate = Utils.castView(view, R.id.cl_gameCate, "field 'clGameCate'", ConstraintLayout.class);
    clGameCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clNewsCate2 = Utils.findRequiredViewAsType(source, R.id.cl_newsCate2, "field 'clNewsCate2'", ConstraintLayout.class);
    target.clNewsCate3 = Utils.findRequiredViewAsType(source, R.id.cl_newsCate3, "field 'clNewsCate3'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseNewsVedioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editor = null;
    target.etTitle = null;
    target.tvGameCate = null;
    target.tvNewsCate2 = null;
    target.tvNewsCate3 = null;
    target.ivChooseImage = null;
    target.activityRootview = null;
    target.tvVideo = null;
    target.ivChooseVideo = null;
    target.llChoose = null;
    target.tvCharge = null;
    target.tvFree = null;
    target.ry2 = null;
    target.txtUp61 = null;
    target.txtUp71 = null;
    target.grayLine2 = null;
    target.ry21 = null;
    target.imga71 = null;
    target.mRlVideo = null;
    target.mVideoPlayer = null;
    target.imga81 = null;
    target.ivDelete = null;
    target.releaseSameCityCheckBox = null;
    target.flCityRelease = null;
    target.locationText = null;
    target.llLocation = null;
    target.flImmediatelyRelease = null;
    target.tvSubmit = null;
    target.clGameCate = null;
    target.clNewsCate2 = null;
    target.clNewsCate3 = null;

    ivChooseImageView.setOnClickListener(null);
    ivChooseImageView = null;
    ivChooseVideoView.setOnClickListener(null);
    ivChooseVideoView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    clGameCateView.setOnClickListener(null);
    clGameCateView = null;
  }
}
