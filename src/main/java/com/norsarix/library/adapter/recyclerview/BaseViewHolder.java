package com.norsarix.library.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder for MutiRecyclerAdapter. The constructor binds the subclass's @BindView fields to the
 * row and makes a tap on the row report to the item listener (a subclass may set its own row click
 * instead); build fills the row with one item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected OnItemListener itemListener;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position at tap time; no listener leaves the tap unreported.
                if (itemListener != null) {
                    itemListener.onItem(v, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Fills the row with data, the item at position.
     */
    public abstract void build(T data, int position);

    public void setOnItemClickListener(OnItemListener onItemListener) {
        this.itemListener = onItemListener;
    }
}
