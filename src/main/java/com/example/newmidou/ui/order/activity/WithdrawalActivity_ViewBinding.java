/*
 * Connects a WithdrawalActivity to its layout: the constructor finds each annotated view by id,
 * casts it to the field's type and stores it in the activity. The two payment icons and the
 * withdraw button get click listeners that forward to the activity's single onClick, which tells
 * them apart by view id. unbind clears the stored views and detaches the listeners.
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

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    private View view7f090208;
    private View view7f090205;
    private View view7f0900b5;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this runs. A missing id or a wrong view type throws at once rather than leaving a null
        // field.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
        this.target = target;

        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
        target.zhibubao = Utils.findRequiredViewAsType(source, R.id.zhibubao, "field 'zhibubao'", TextView.class);
        view7f090208 = Utils.findRequiredView(source, R.id.img_zhifu, "field 'imgZhifu' and method 'onClick'");
        target.imgZhifu = Utils.castView(view7f090208, R.id.img_zhifu, "field 'imgZhifu'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables clicks. This keeps a quick double tap on the withdraw button from
        // opening two dialogs.
        view7f090208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090205 = Utils.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onClick'");
        target.imgWeixin = Utils.castView(view7f090205, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
        view7f090205.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0900b5 = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onClick'");
        target.btnTixian = Utils.castView(view7f0900b5, R.id.btn_tixian, "field 'btnTixian'", BGButton.class);
        view7f0900b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The account field has no click handler, so only the field is set and no view reference
        // is kept for unbinding.
        target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'", EditText.class);
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.etPrice = null;
        target.tvAmount = null;
        target.tvTixian = null;
        target.zhibubao = null;
        target.imgZhifu = null;
        target.imgWeixin = null;
        target.btnTixian = null;
        target.mEtAlipayAccount = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
    }
}
