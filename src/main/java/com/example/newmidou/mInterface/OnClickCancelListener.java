package com.example.newmidou.mInterface;

/**
 * Called when the cancel action of a dialog is tapped.
 */
public interface OnClickCancelListener {
    void onClickCancel();
}
