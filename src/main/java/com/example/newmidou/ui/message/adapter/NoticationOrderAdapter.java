/*
 * Adapter for order notification items that shows a title, the content and a formatted date, with
 * an optional tap callback. Whoever holds the adapter may set an OnItemListener. Each bind
 * installs a click listener on the row that reports the position the row was bound at.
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
 * Order and news notices: title, content and date. A row tap is reported with its position
 * through OnItemListener.
 */
public class NoticationOrderAdapter extends MutiRecyclerAdapter<NotificationDto.DataDTO> {

    private Context mContext;

    private OnItemListener mItemListener;

    public NoticationOrderAdapter(Context context, List<NotificationDto.DataDTO> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notication_order, parent, false), mContext);
    }

    /**
     * May be called before or after rows are bound, since the listener is read when a tap happens;
     * null turns tap reporting off.
     */
    public void setItemListener(OnItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    public interface OnItemListener {
        void onItem(int position);
    }

    class ViewHolder extends BaseViewHolder<NotificationDto.DataDTO> {

        private TextView mTvTitle;
        private TextView mTvContent;
        private TextView mTvTime;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void build(NotificationDto.DataDTO data, final int position) {
            mTvTitle.setText(data.getTitle());
            mTvContent.setText(data.getContent());
            // The same empty pattern argument is passed to timeStamp2Date in the system adapter.
            mTvTime.setText(GetTimeAgo.timeStamp2Date(data.getCreateTime(), ""));
            // A new listener replaces the old one on every bind, so a recycled row reports its new
            // position. It reports the position from the last bind, not the current one, if rows
            // move without a rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onItem(position);
                    }
                }
            });
        }
    }
}
