/*
 * Shows a full-width menu sheet anchored to the bottom of the screen. Each tapped entry is turned
 * into an int code (shareType), the code is passed to the listener if one is set, and the dialog
 * closes. The audio entry toggles between two codes and changes its label, using a tap counter
 * that persists while this dialog instance is kept.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;

public class LiveMoreDialog extends Dialog {


    private TextView mTvAudio;
    private int count;

    public LiveMoreDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_live_more);
        ButterKnife.bind(this);

    }

    /**
     * Sizing runs each time the dialog starts: the width is set to the screen width and the height
     * is left as it was in the attributes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取尺寸
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = d.widthPixels; // 设置dialog宽度为屏幕
        dialogWindow.setLayout(params.width, params.height);
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        // A ColorDrawable with value 0 is fully transparent, so only the layout's own background
        // shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Looked up here rather than in the constructor; it is needed by the audio branch of the
        // click handler.
        mTvAudio = (TextView) findViewById(R.id.tv_audio);
    }

    /**
     * Keeps its last value between taps; the default branch leaves it unchanged, so an unlisted id
     * would resend the previous code.
     */
    private int shareType = -1;

    @OnClick({R.id.cl_setting, R.id.cl_title, R.id.cl_share, R.id.cl_carme, R.id.cl_audio,R.id.cl_blacklist,R.id.cl_jinyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_setting:
                shareType = 1;
                break;
            case R.id.cl_title:
                shareType = 2;
                break;
            case R.id.cl_share:
                shareType = 3;
                break;
            case R.id.cl_carme:
                shareType = 4;
                break;

            case R.id.cl_audio:
                // First tap: count becomes 1 (odd), giving code 5. Second tap: count becomes 2
                // (even), giving code 8, and the pattern repeats.
                count++;
                if (count%2==0){
                    shareType = 8;
                    mTvAudio.setText("开启录制");
                }else {
                    shareType = 5;
                    mTvAudio.setText("结束录制");
                }
                break;
            case R.id.cl_blacklist:
                shareType = 6;
                break;
            case R.id.cl_jinyan:
                shareType = 7;
                break;
            default:
                break;
        }
        if (listener != null) {
            listener.onClick(shareType);
        }
        // Every tap closes the dialog, including the audio toggle.
        dismiss();
    }

    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }



    public interface onItemClickListener {
        void onClick(int shareType);
    }
}
