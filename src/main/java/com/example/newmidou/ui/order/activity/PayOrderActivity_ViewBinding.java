/*
 * Connects PayOrderActivity's fields and clicks to its layout. The constructor looks up each view
 * by id and casts it into the matching field, and for the five clickable ids it attaches a
 * listener that forwards to onClick. The clickable views are also kept in private fields so that
 * unbind can remove their listeners. unbind clears the target's fields and listeners and may run
 * only once.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View backView;
  private View mWallView;
  private View mImgZhifuView;
  private View mImgWeixinView;
  private View mSureView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, naming both the field and
    // the method it serves.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, which keeps a quick
    // double tap on sure from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks need only a typed lookup.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_wall, "field 'mImgWall' and method 'onClick'");
    target.mImgWall = Utils.castView(view, R.id.img_wall, "field 'mImgWall'", ImageView.class);
    mWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mZhibubao = Utils.findRequiredViewAsType(source, R.id.zhibubao, "field 'mZhibubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zhifu, "field 'mImgZhifu' and method 'onClick'");
    target.mImgZhifu = Utils.castView(view, R.id.img_zhifu, "field 'mImgZhifu'", ImageView.class);
    mImgZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'mImgWeixin' and method 'onClick'");
    target.mImgWeixin = Utils.castView(view, R.id.img_weixin, "field 'mImgWeixin'", ImageView.class);
    mImgWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    mSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // Nulling target first makes a repeated unbind throw IllegalStateException instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mPrice = null;
    target.mTvRecharge = null;
    target.mImgWall = null;
    target.mZhibubao = null;
    target.mImgZhifu = null;
    target.mImgWeixin = null;
    target.mSure = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    mWallView.setOnClickListener(null);
    mWallView = null;
    mImgZhifuView.setOnClickListener(null);
    mImgZhifuView = null;
    mImgWeixinView.setOnClickListener(null);
    mImgWeixinView = null;
    mSureView.setOnClickListener(null);
    mSureView = null;
  }
}
