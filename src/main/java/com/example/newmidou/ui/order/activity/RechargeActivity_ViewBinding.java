/*
 * Connects RechargeActivity's layout views to its fields and sends clicks on back, both payment
 * options and the submit button to the activity's single onClick. The one-argument constructor
 * binds against the window's decor view, and the two-argument one does the lookups.
 * Utils.findRequiredView throws if an id is absent from the layout. Clickable views are also kept
 * in this object so unbind can detach their listeners later.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View ivBackView;
  private View imgZhifuView;
  private View imgWeixinView;
  private View btnTixianView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used by Utils in the error raised when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // submit does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nvPrice = Utils.findRequiredViewAsType(source, R.id.nv_price, "field 'nvPrice'", NGridView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.zhibubao = Utils.findRequiredViewAsType(source, R.id.zhibubao, "field 'zhibubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zhifu, "field 'imgZhifu' and method 'onClick'");
    target.imgZhifu = Utils.castView(view, R.id.img_zhifu, "field 'imgZhifu'", ImageView.class);
    imgZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onClick'");
    target.imgWeixin = Utils.castView(view, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    imgWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onClick'");
    target.btnTixian = Utils.castView(view, R.id.btn_tixian, "field 'btnTixian'", BGButton.class);
    btnTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.nvPrice = null;
    target.etPrice = null;
    target.zhibubao = null;
    target.imgZhifu = null;
    target.imgWeixin = null;
    target.btnTixian = null;

    // Listeners are removed from the stored views because the target's fields were already nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgZhifuView.setOnClickListener(null);
    imgZhifuView = null;
    imgWeixinView.setOnClickListener(null);
    imgWeixinView = null;
    btnTixianView.setOnClickListener(null);
    btnTixianView = null;
  }
}
