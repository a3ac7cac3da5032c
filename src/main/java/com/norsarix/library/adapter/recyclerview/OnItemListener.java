package com.norsarix.library.adapter.recyclerview;

import android.view.View;

/**
 * Tap on a list row.
 */
public interface OnItemListener {

    void onItem(View view, int position);
}
