/*
 * Binds the view fields of ReleaseNewsActivity to views found by id and connects seven clickable
 * views (game category, free, charge, delete, choose image, choose video and submit) to the single
 * onViewClicked(View), passing the tapped view so the activity can tell them apart by id. Each
 * lookup fails with an IllegalStateException naming the field if the id is missing or the view has
 * another type. unbind undoes every step: it clears the bound fields, detaches the seven listeners
 * and drops its own references, and a second call throws.
 */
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

public class ReleaseNewsActivity_ViewBinding implements Unbinder {
  private ReleaseNewsActivity target;

  /**
   * The clickable views are kept in their own fields only so unbind can detach their listeners,
   * which capture the activity.
   */
  private View clGameCateView;

  private View tvFreeView;

  private View tvChargeView;

  private View ivDeleteView;

  private View ivChooseImageView;

  private View ivChooseVideoView;

  private View tvSubmitView;

  public ReleaseNewsActivity_ViewBinding(ReleaseNewsActivity target) {
    // The search root is the window's decor view, so every id below must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseNewsActivity_ViewBinding(final ReleaseNewsActivity target, View source) {
    this.target = target;

    View view;
    target.tvGameCate = Utils.findRequiredViewAsType(source, R.id.tv_gameCate, "field 'tvGameCate'", TextView.class);
    // Views that need both a field and a click listener are found once and then cast; the
    // description names both, so a failed lookup says which binding broke.
    view = Utils.findRequiredView(source, R.id.cl_gameCate, "field 'clGameCate' and method 'onViewClicked'");
    target.clGameCate = Utils.castView(view, R.id.cl_gameCate, "field 'clGameCate'", ConstraintLayout.class);
    clGameCateView = view;
    // DebouncingOnClickListener suppresses a repeat tap that comes before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so onViewClicked must branch on the id of the
        // view passed here.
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
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ry2 = Utils.findRequiredViewAsType(source, R.id.ry2, "field 'ry2'", RelativeLayout.class);
    target.tvNewsCate2 = Utils.findRequiredViewAsType(source, R.id.tv_newsCate2, "field 'tvNewsCate2'", TextView.class);
    target.clNewsCate2 = Utils.findRequiredViewAsType(source, R.id.cl_newsCate2, "field 'clNewsCate2'", ConstraintLayout.class);
    target.txtUp61 = Utils.findRequiredViewAsType(source, R.id.txt_up61, "field 'txtUp61'", TextView.class);
    target.txtUp71 = Utils.findRequiredViewAsType(source, R.id.txt_up71, "field 'txtUp71'", TextView.class);
    target.imga81 = Utils.findRequiredViewAsType(source, R.id.imga81, "field 'imga81'", ImageView.class);
    target.imga71 = Utils.findRequiredViewAsType(source, R.id.imga71, "field 'imga71'", ImageView.class);
    target.ry21 = Utils.findRequiredViewAsType(source, R.id.ry21, "field 'ry21'", RelativeLayout.class);
    target.tvNewsCate3 = Utils.findRequiredViewAsType(source, R.id.tv_newsCate3, "field 'tvNewsCate3'", TextView.class);
    target.clNewsCate3 = Utils.findRequiredViewAsType(source, R.id.cl_newsCate3, "field 'clNewsCate3'", ConstraintLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", RichEditor.class);
    // The field name differs from the id: mVideoPlayer is bound from nice_video_player and must be
    // a RotateVideoView.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", FrameLayout.class);
    // grayLine2 is bound as a plain View, so no type cast is checked for it.
    target.grayLine2 = Utils.findRequiredView(source, R.id.gray_line2, "field 'grayLine2'");
    view = Utils.findRequiredView(source, R.id.iv_chooseImage, "field 'ivChooseImage' and method 'onViewClicked'");
    target.ivChooseImage = Utils.castView(view, R.id.iv_chooseImage, "field 'ivChooseImage'", ImageView.class);
    ivChooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chooseVideo, "field 'ivChooseVideo' and method 'onViewClicked'");
    target.ivChooseVideo = Utils.castView(view, R.id.iv_chooseVideo, "field 'ivChooseVideo'", ImageView.class);
    ivChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.release_location, "field 'locationText'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.releaseSameCityCheckBox = Utils.findRequiredViewAsType(source, R.id.release_same_city_check_box, "field 'releaseSameCityCheckBox'", CheckBox.class);
    target.flCityRelease = Utils.findRequiredViewAsType(source, R.id.fl_city_release, "field 'flCityRelease'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flImmediatelyRelease = Utils.findRequiredViewAsType(source, R.id.fl_immediately_release, "field 'flImmediatelyRelease'", FrameLayout.class);
    // activityRootview must be an InsetFrameLayout; a root of any other type fails the cast here.
    target.activityRootview = Utils.findRequiredViewAsType(source, R.id.activity_rootview, "field 'activityRootview'", InsetFrameLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseNewsActivity target = this.target;
    // Clearing target before touching the fields means any later unbind sees null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released views be collected, and any later use of them fails
    // with a NullPointerException.
    target.tvGameCate = null;
    target.clGameCate = null;
    target.tvFree = null;
    target.tvCharge = null;
    target.ry2 = null;
    target.tvNewsCate2 = null;
    target.clNewsCate2 = null;
    target.txtUp61 = null;
    target.txtUp71 = null;
    target.imga81 = null;
    target.imga71 = null;
    target.ry21 = null;
    target.tvNewsCate3 = null;
    target.clNewsCate3 = null;
    target.etTitle = null;
    target.editor = null;
    target.mVideoPlayer = null;
    target.ivDelete = null;
    target.mRlVideo = null;
    target.grayLine2 = null;
    target.ivChooseImage = null;
    target.ivChooseVideo = null;
    target.tvVideo = null;
    target.llChoose = null;
    target.locationText = null;
    target.llLocation = null;
    target.releaseSameCityCheckBox = null;
    target.flCityRelease = null;
    target.tvSubmit = null;
    target.flImmediatelyRelease = null;
    target.activityRootview = null;

    // Each listener captured the activity, so detaching them and dropping the stored views ends
    // the binding's hold on both.
    clGameCateView.setOnClickListener(null);
    clGameCateView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivChooseImageView.setOnClickListener(null);
    ivChooseImageView = null;
    ivChooseVideoView.setOnClickListener(null);
    ivChooseVideoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
