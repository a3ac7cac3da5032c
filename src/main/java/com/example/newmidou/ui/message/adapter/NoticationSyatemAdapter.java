/*
 * Adapter for system notification items with a title, content, a date and a delete control. Two
 * optional callbacks set by the owner receive row taps and delete taps. Both are looked up at tap
 * time, so they may be set before or after binding, and a null one makes that tap do nothing. The
 * delete listener is attached once per holder in its constructor, while the row listener is
 * replaced on each bind.
 */
package com.example.newmidou.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * System messages: title, content, date and a delete button. Row taps go to OnItemListener and
 * delete taps to OnRemoveListener, each with the row's current position.
 */
public class NoticationSyatemAdapter extends MutiRecyclerAdapter<NotificationDto.DataDTO> {

    private Context mContext;

    private OnItemListener mItemListener;

    /**
     * Receives the position whose delete control was tapped; removing the data and notifying the
     * adapter is left to it.
     */
    private OnRemoveListener mRemoveListener;

    public NoticationSyatemAdapter(Context context, List<NotificationDto.DataDTO> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row; viewType is not used.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notication_system, parent, false), mContext);
    }

    public void setItemListener(OnItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.mRemoveListener = removeListener;
    }

    public interface OnItemListener {
        void onItem(int position);
    }

    public interface OnRemoveListener {
        void onClick(int position);
    }

    class ViewHolder extends BaseViewHolder<NotificationDto.DataDTO> {

        private TextView mTvTitle;
        private TextView mTvContent;
        private TextView mTvTime;
        private TextView mTvDelete;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvDelete = itemView.findViewById(R.id.tv_delete);
            // Positions are read at tap time: rows after a removed one shift up without a rebind
            // (the list screen calls notifyItemRemoved).
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRemoveListener != null) {
                        // Because the position is read from the holder rather than taken from
                        // build, this listener, created only once, stays correct for every item
                        // the holder is later bound to.
                        mRemoveListener.onClick(getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public void build(NotificationDto.DataDTO data, int position) {
            mTvTitle.setText(data.getTitle());
            mTvContent.setText(data.getContent());
            // Same empty pattern argument to timeStamp2Date as in the order adapter.
            mTvTime.setText(GetTimeAgo.timeStamp2Date(data.getCreateTime(), ""));
            // Set on bind, after the adapter has handed the holder its item listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        // Uses the same position source as the delete listener, so both callbacks
                        // agree on which row was hit.
                        mItemListener.onItem(getLayoutPosition());
                    }
                }
            });
        }
    }
}
