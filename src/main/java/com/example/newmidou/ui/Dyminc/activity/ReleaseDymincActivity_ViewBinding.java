/*
 * Implements the ButterKnife Unbinder for ReleaseDymincActivity. The constructor looks up each
 * view by id inside a source view, casts it and stores it in the activity's field. It also routes
 * the back button, the publish button and the same-city checkbox to the activity's onClick through
 * DebouncingOnClickListener. unbind undoes all of this exactly once.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;

public class ReleaseDymincActivity_ViewBinding implements Unbinder {
  private ReleaseDymincActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f09021c;

  private View view7f0904c8;

  private View view7f09037b;

  public ReleaseDymincActivity_ViewBinding(ReleaseDymincActivity target) {
    // By default the whole window's decor view is searched, so ids resolve anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDymincActivity_ViewBinding(final ReleaseDymincActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09021c = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up, type-checked and assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", BGButton.class);
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NGridView.class);
    view = Utils.findRequiredView(source, R.id.release_same_city_check_box, "field 'releaseSameCityCheckBox' and method 'onClick'");
    target.releaseSameCityCheckBox = Utils.castView(view, R.id.release_same_city_check_box, "field 'releaseSameCityCheckBox'", CheckBox.class);
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flCityRelease = Utils.findRequiredViewAsType(source, R.id.fl_city_release, "field 'flCityRelease'", FrameLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", RotateVideoView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseDymincActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.etContent = null;
    target.gvImage = null;
    target.releaseSameCityCheckBox = null;
    target.flCityRelease = null;
    target.videoPlayer = null;
    target.ivDelete = null;
    target.rlVideo = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbinding.
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
  }
}
