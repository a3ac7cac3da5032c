/*
 * Shows refund reasons, one string per row, in a RecyclerView using the item_reason layout. build
 * writes the reason into the name label and makes the row container clickable. A tap outlines the
 * row's indicator view with a red circle, then passes the reason string to the listener set by
 * setOnClickListener.
 */
package com.example.newmidou.ui.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

public class RefundReasonAdapter extends MutiRecyclerAdapter<String> {

    public RefundReasonAdapter(List<String> models) {
        super(models);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_reason, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Null until setOnClickListener is called; taps before that only change the indicator.
     */
    private onClickListener mOnClickListener;

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(String reason);
    }

    class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.view)
        View view;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ll_reason)
        RelativeLayout llReason;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(final String itemObject, int position) {

            Log.i("olj",itemObject+"777777777777");
            name.setText(itemObject);


            llReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ViewHolder.this is needed because the click parameter named view shadows the
                    // indicator field; without it, the tapped container itself would get the
                    // background.
                    ViewHolder.this.view.setBackgroundResource(R.drawable.shape_red_circle_edge);
                    if (mOnClickListener != null) {

                        // Passes the reason text itself, not its position, so callers receive
                        // exactly the string shown in the row.
                        mOnClickListener.onClick(itemObject);
                    }
                }
            });
        }
    }
}
