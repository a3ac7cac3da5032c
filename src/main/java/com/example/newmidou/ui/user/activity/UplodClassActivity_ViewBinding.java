/*
 * Connects UplodClassActivity to its layout. The constructor looks up each annotated view by id
 * under the source view and stores it in the activity's field. It gives the picture, delete and
 * commit views a debouncing listener that forwards clicks to the activity's onClick. It keeps
 * those three views so unbind can detach the listeners and null out every field it set.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class UplodClassActivity_ViewBinding implements Unbinder {
  private UplodClassActivity target;

  private View view7f090323;

  private View view7f090136;

  private View view7f09009b;

  public UplodClassActivity_ViewBinding(UplodClassActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UplodClassActivity_ViewBinding(final UplodClassActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or the view has another type; the description
    // string names the field in that message.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mReleaseSameCityCheckBox = Utils.findRequiredViewAsType(source, R.id.release_same_city_check_box, "field 'mReleaseSameCityCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'mPicture' and method 'onClick'");
    target.mPicture = Utils.castView(view, R.id.picture, "field 'mPicture'", ImageView.class);
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", BGButton.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UplodClassActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mReleaseSameCityCheckBox = null;
    target.mPicture = null;
    target.mDelete = null;
    target.mBtnCommit = null;

    // Clearing the listeners drops the references back to the activity that each anonymous
    // listener holds.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
