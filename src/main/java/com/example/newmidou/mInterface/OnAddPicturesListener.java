package com.example.newmidou.mInterface;

/**
 * Called when the "add picture" cell of a picture grid is tapped.
 */
public interface OnAddPicturesListener {
    void onAdd();
}
