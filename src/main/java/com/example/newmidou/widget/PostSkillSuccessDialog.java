/*
 * Builds a title-less dialog from dialog_post_skill_success that the back key cannot close. Its
 * one button dismisses the dialog and then calls the success listener, if one has been set.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.example.newmidou.R;
import com.example.newmidou.mInterface.OnClickSuccessListener;

/**
 * Tells that the skill certification was submitted; its one button ("返回首页") closes it and
 * reports to the success listener.
 */
public class PostSkillSuccessDialog extends Dialog {

    private OnClickSuccessListener onClickSuccessListener;

    public PostSkillSuccessDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_post_skill_success);
        // Because cancelling is off, the home button is the only way out, so the success listener
        // is the single place that hears the close.
        setCancelable(false);
        findViewById(R.id.tv_post_skill_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickSuccessListener != null) {
                    onClickSuccessListener.onClickSuccess();
                }
            }
        });
    }

    public void setOnClickSuccessListener(OnClickSuccessListener listener) {
        this.onClickSuccessListener = listener;
    }
}
