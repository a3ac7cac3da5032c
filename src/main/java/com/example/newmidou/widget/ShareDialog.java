/*
 * Bottom-sheet dialog that lets the user pick a share target. ButterKnife.bind in the constructor
 * wires the six buttons to onViewClicked, which maps the pressed button to a code from 1 to 5 or
 * -1, passes it to the listener if one is set, and dismisses the dialog. onStart stretches the
 * window to the screen width and anchors it to the bottom.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;

/**
 * 选择分享对话框
 */
public class ShareDialog extends Dialog {

    /**
     * The cancel button sets this value to -1, so it reports -1 rather than any previous
     * choice.
     */
    private int shareType = -1;


    /**
     * Receives the code of the pressed button: 1 to 5 for the share buttons in the order of the
     * annotation, -1 for cancel.
     */
    public interface onItemClickListener {
        void onClick(int shareType);
    }

    private onItemClickListener listener;

    public ShareDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_share);
        // Binding must follow setContentView, because the button views must exist to be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the full display width; the height already in the window attributes is
        // kept.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        // A transparent colour (0) removes the default window background, so only the layout
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_wechat_monount, R.id.tv_share_qq,
            R.id.tv_share_qqzone, R.id.tv_share_sina, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                shareType = 1;
                break;
            case R.id.tv_share_wechat_monount:
                shareType = 2;
                break;
            case R.id.tv_share_qq:
                shareType = 3;
                break;
            case R.id.tv_share_qqzone:
                shareType = 4;
                break;
            case R.id.tv_share_sina:
                shareType = 5;
                break;
            case R.id.btn_cancel:
                shareType = -1;
                break;
        }
        // Without a listener, the click only closes the dialog.
        if (listener != null) {
            listener.onClick(shareType);
        }
        dismiss();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

}
