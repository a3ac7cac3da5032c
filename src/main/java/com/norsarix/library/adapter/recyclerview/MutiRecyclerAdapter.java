/*
 * Abstract RecyclerView adapter that binds items from a caller-supplied list into BaseViewHolder
 * instances and leaves view-holder creation to subclasses. Both bind paths attach the shared item
 * listener first, then hand the item and its position to the holder's build method. The list is
 * kept by reference, so edits to it appear after the usual notify calls.
 */
package com.norsarix.library.adapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount treats null the same as empty.
     */
    protected List<T> mData;
    /**
     * Set through setOnItemClickListener and passed to every holder on each bind, so a later
     * change reaches rows as they are rebound.
     */
    protected OnItemListener itemListener;

    public MutiRecyclerAdapter(List<T> data) {
        mData = data;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setOnItemClickListener(itemListener);
        // The listener is attached before this check, so a holder bound against an empty list
        // still gets it but receives no data.
        if (mData.size() == 0) {
            return;
        }
        holder.build(mData.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
                                 @NonNull List payloads) {
        holder.setOnItemClickListener(itemListener);
        if (mData.size() == 0) {
            return;
        }
        holder.build(mData.get(position), position);
    }

    public void setOnItemClickListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }


}
