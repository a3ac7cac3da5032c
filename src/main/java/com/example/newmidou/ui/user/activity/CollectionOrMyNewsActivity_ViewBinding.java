/*
 * Binds the three @BindView fields of CollectionOrMyNewsActivity and clears them again. The
 * constructor looks up each id in the source view, failing if it is missing or of another type;
 * unbind nulls the fields once.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class CollectionOrMyNewsActivity_ViewBinding implements Unbinder {
    private CollectionOrMyNewsActivity target;

    @UiThread
    public CollectionOrMyNewsActivity_ViewBinding(CollectionOrMyNewsActivity target) {
        // Uses the window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionOrMyNewsActivity_ViewBinding(CollectionOrMyNewsActivity target, View source) {
        this.target = target;

        target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", RecyclerView.class);
        target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionOrMyNewsActivity target = this.target;
        // target is cleared at unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
        target.mRefLayout = null;
        target.mLlEmpty = null;
    }
}
