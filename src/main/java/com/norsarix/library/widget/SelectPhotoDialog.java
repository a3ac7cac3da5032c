package com.norsarix.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norsarix.library.R;

/**
 * Bottom sheet asking where a picture comes from: the first option takes a photo, the second picks
 * from the album; cancel only closes. Every choice closes the sheet.
 */
public class SelectPhotoDialog extends Dialog {

    private onClickItem onClickItem;

    public SelectPhotoDialog(Context context) {
        super(context, R.style.lib_bottom_dialog);
        setContentView(R.layout.lib_dialog_select_photo);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.lib_photo_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickItem != null) {
                    onClickItem.onOneClick();
                }
            }
        });
        findViewById(R.id.lib_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickItem != null) {
                    onClickItem.onTwoClick();
                }
            }
        });
        findViewById(R.id.lib_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickItem(onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * The chosen option.
     */
    public interface onClickItem {
        /** Take a photo. */
        void onOneClick();

        /** Pick from the album. */
        void onTwoClick();
    }
}
