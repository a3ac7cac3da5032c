package com.norsarix.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter for ListView and GridView with one row layout. A row view is inflated once and handed to
 * newView (where subclasses keep their holder in the view's tag); every bind goes to holderView.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;
    private int mLayoutId;

    public MBaseAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the list shown; the caller notifies the change.
     */
    public void setData(List<T> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            newView(view, position);
        }
        holderView(view, getItem(position), position);
        return view;
    }

    /**
     * Called once for each newly inflated row view.
     */
    protected abstract void newView(View view, int position);

    /**
     * Shows item at position in a (new or reused) row view.
     */
    protected abstract void holderView(View view, T item, int position);
}
