/*
 * Connects a BuyNowActivity to its layout, filling all fourteen view fields and sending clicks on
 * six of them to the activity's single onClick, which switches on the view id. The views that
 * carry a listener are also stored here so unbind can detach their listeners. A missing or wrongly
 * typed required view makes Utils throw during binding. unbind clears the fields and listeners
 * once, and a second call throws.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class BuyNowActivity_ViewBinding implements Unbinder {
  private BuyNowActivity target;

  private View imgXianshangView;

  private View imgXianxiaView;

  private View imgWallView;

  private View imgZhifuView;

  private View imgWeixinView;

  private View btnCommitView;

  public BuyNowActivity_ViewBinding(BuyNowActivity target) {
    // Starts the search at the window's decor view, so it covers the whole activity layout. The
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuyNowActivity_ViewBinding(final BuyNowActivity target, View source) {
    this.target = target;

    // Plain fields with no handler are found and cast in a single call.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundCornerImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    View view;
    // Views that need both a field and a handler are fetched once and then cast. The same view is
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.img_xianshang, "field 'mImgXianshang' and method 'onClick'");
    target.mImgXianshang = Utils.castView(view, R.id.img_xianshang, "field 'mImgXianshang'", ImageView.class);
    imgXianshangView = view;
    // The debouncing listener drops a click that arrives before the previous click's handling is
    // re-enabled, which keeps one tap from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xianxia, "field 'mImgXianxia' and method 'onClick'");
    target.mImgXianxia = Utils.castView(view, R.id.img_xianxia, "field 'mImgXianxia'", ImageView.class);
    imgXianxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_wall, "field 'mImgWall' and method 'onClick'");
    target.mImgWall = Utils.castView(view, R.id.img_wall, "field 'mImgWall'", ImageView.class);
    imgWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mZhibubao is only a field, so no listener or stored view is needed for it.
    target.mZhibubao = Utils.findRequiredViewAsType(source, R.id.zhibubao, "field 'mZhibubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zhifu, "field 'mImgZhifu' and method 'onClick'");
    target.mImgZhifu = Utils.castView(view, R.id.img_zhifu, "field 'mImgZhifu'", ImageView.class);
    imgZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'mImgWeixin' and method 'onClick'");
    target.mImgWeixin = Utils.castView(view, R.id.img_weixin, "field 'mImgWeixin'", ImageView.class);
    imgWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The commit button shares the same onClick, where the btn_commit case starts the payment
    // flow.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above before any view is
    // touched.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mAmount = null;
    target.mImgXianshang = null;
    target.mImgXianxia = null;
    target.mPrice = null;
    target.mTvRecharge = null;
    target.mImgWall = null;
    target.mZhibubao = null;
    target.mImgZhifu = null;
    target.mImgWeixin = null;
    target.mTvMoney = null;
    target.mBtnCommit = null;

    // Each listener captured the activity, so removing it stops the view from holding onto the
    // activity.
    imgXianshangView.setOnClickListener(null);
    imgXianshangView = null;
    imgXianxiaView.setOnClickListener(null);
    imgXianxiaView = null;
    imgWallView.setOnClickListener(null);
    imgWallView = null;
    imgZhifuView.setOnClickListener(null);
    imgZhifuView = null;
    imgWeixinView.setOnClickListener(null);
    imgWeixinView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
