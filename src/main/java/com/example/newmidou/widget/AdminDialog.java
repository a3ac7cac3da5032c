/*
 * Shows a full-width dialog at the bottom of the screen with two options. tv_name sends 1 to the
 * listener and tv_cancel sends 2; the dialog then closes. Click wiring comes from ButterKnife
 * through AdminDialog_ViewBinding.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;

public class AdminDialog extends Dialog {
    private onItemClickListener listener;
    /**
     * Starts at -1 and is set to 1 or 2 just before the listener is told of a click.
     */
    private int shareType = -1;

    public AdminDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dailog_admin);
        // Binding must follow setContentView so that tv_name and tv_cancel exist to be found.
        ButterKnife.bind(this);
    }

    /**
     * The width is set to the display width in pixels and the height keeps its current value. The
     * window sits at the bottom with a transparent background, so only the layout's own shape
     * shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Both options close the dialog after the listener runs. With no listener set, a click only
     * closes it.
     */
    @OnClick({R.id.tv_name, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                shareType = 1;
                break;
            case R.id.tv_cancel:
                shareType = 2;
                break;
        }
        if (listener != null) {
            listener.onClick(shareType);
        }
        this.dismiss();
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClick(int type);
    }
}
