/*
 * Adapter for a list of notification items that shows each item's title, its content and its
 * creation time as a relative age. Every row uses one layout whatever the view type. Each holder
 * looks up its three text views once when it is created and sets their text on every bind.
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
 * Dynamic and tutorial notices: title, content and how long ago; row taps go to the item
 * listener.
 */
public class NoticationAdapter extends MutiRecyclerAdapter<NotificationDto.DataDTO> {

    private Context mContext;

    public NoticationAdapter(Context context, List<NotificationDto.DataDTO> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the row itself;
        // the parent still supplies the layout parameters.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notication, parent, false), mContext);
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
        public void build(NotificationDto.DataDTO data, int position) {
            mTvTitle.setText(data.getTitle());
            mTvContent.setText(data.getContent());
            // createTime goes through GetTimeAgo.getTimeAgo here, whereas the order and system
            // adapters format it as a date.
            mTvTime.setText(GetTimeAgo.getTimeAgo(data.getCreateTime()));
        }
    }
}
