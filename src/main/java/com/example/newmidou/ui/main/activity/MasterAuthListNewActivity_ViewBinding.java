/*
 * Binds four views of MasterAuthListNewActivity's layout to its fields by id and sends clicks on
 * re_back to its onclick method. unbind clears the fields and that listener. A missing or wrongly
 * typed view throws during construction, and calling unbind a second time throws.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.NGridView;

public class MasterAuthListNewActivity_ViewBinding implements Unbinder {
  private MasterAuthListNewActivity target;

  private View view7f09035a;

  /**
   * Looks views up under the window's decor view, so the content view has to be set beforehand.
   */
  public MasterAuthListNewActivity_ViewBinding(MasterAuthListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterAuthListNewActivity_ViewBinding(final MasterAuthListNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.gvMine = Utils.findRequiredViewAsType(source, R.id.gv_mine, "field 'gvMine'", NGridView.class);
    target.rvCat1 = Utils.findRequiredViewAsType(source, R.id.rv_cat1, "field 'rvCat1'", RecyclerView.class);
    target.mTvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvname'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mImageView'", ImageView.class);
    // re_back has no field on the activity, so view7f09035a is the only reference kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.re_back, "method 'onclick'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clientView) {
        target.onclick(clientView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before anything is cleared, so the null check catches a repeated call.
    MasterAuthListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvMine = null;
    target.rvCat1 = null;
    target.mTvname = null;
    target.mImageView = null;

    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
  }
}
