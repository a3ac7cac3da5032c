package com.norsarix.library.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsarix.library.R;

/**
 * Switches a content view with an empty-data view that takes the same place in its parent.
 */
public class StatusLayoutManager {

    private final View contentView;
    private View emptyView;

    public StatusLayoutManager(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Hides the content and shows the empty-data view in its place.
     */
    public void showEmptyLayout() {
        if (emptyView == null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            emptyView = LayoutInflater.from(contentView.getContext())
                    .inflate(R.layout.lib_layout_empty, parent, false);
            parent.addView(emptyView, parent.indexOfChild(contentView), contentView.getLayoutParams());
        }
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the content again.
     */
    public void showSuccessLayout() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }
}
