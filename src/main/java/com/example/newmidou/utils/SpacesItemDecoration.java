package com.example.newmidou.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given size in dp around each RecyclerView item: left, right and below every
 * item, and above the first one.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int px = (int) (space * parent.getResources().getDisplayMetrics().density + 0.5f);
        outRect.left = px;
        outRect.right = px;
        outRect.bottom = px;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? px : 0;
    }
}
