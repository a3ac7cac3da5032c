/*
 * Wires the evaluation screen's views into the fields of an EvaluateOrderActivity and sends taps
 * on the commit button to its onViewClicked. The constructor looks up each view under the given
 * root, and Utils fails if an id is missing or the view has the wrong type. The button is also
 * kept here so unbind can detach its listener. unbind can succeed only once per binding.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RatingBar;
import com.noober.background.view.BLEditText;
import com.norsarix.library.widget.BGButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  private EvaluateOrderActivity target;

  /**
   * Holds the commit button so that unbind can still remove its click listener after the activity
   * field has been nulled.
   */
  private View view7f09009b;

  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRatTest = Utils.findRequiredViewAsType(source, R.id.rat_test, "field 'mRatTest'", RatingBar.class);
    target.mTgAllTag = Utils.findRequiredViewAsType(source, R.id.tg_allTag, "field 'mTgAllTag'", TagFlowLayout.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", BLEditText.class);
    target.mReleaseSameCityCheckBox = Utils.findRequiredViewAsType(source, R.id.release_same_city_check_box, "field 'mReleaseSameCityCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", BGButton.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatTest = null;
    target.mTgAllTag = null;
    target.mEtDetail = null;
    target.mReleaseSameCityCheckBox = null;
    target.mBtnCommit = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // captured in the constructor.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
