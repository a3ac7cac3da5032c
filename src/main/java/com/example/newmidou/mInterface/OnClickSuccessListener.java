package com.example.newmidou.mInterface;

/**
 * Called when the confirm action of a success dialog is tapped.
 */
public interface OnClickSuccessListener {
    void onClickSuccess();
}
