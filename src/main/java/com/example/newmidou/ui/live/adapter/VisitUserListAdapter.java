/*
 * Shows each room user's avatar, loaded through GlideUtil with default_image, and nickname in one
 * row. The adapter adds no listener of its own and keeps no state beyond the context it hands to
 * each holder.
 */
package com.example.newmidou.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.RoomUserList;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * Rows of a live room's users with avatar and nickname; row taps go to the item listener.
 */
public class VisitUserListAdapter extends MutiRecyclerAdapter<RoomUserList.DataDTO.RoomUserDTO> {

    /**
     * Handed to each ViewHolder when it is created.
     */
    private Context mContext;

    public VisitUserListAdapter(Context context, List<RoomUserList.DataDTO.RoomUserDTO> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_visit_user, parent, false), mContext);
    }

    class ViewHolder extends BaseViewHolder<RoomUserList.DataDTO.RoomUserDTO> {

        private CircleImageView mIvAvatar;

        private TextView mTvName;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void build(RoomUserList.DataDTO.RoomUserDTO data, int position) {
            GlideUtil.loadPicture(data.getAvatar(), mIvAvatar, R.drawable.default_image);
            // Every bind overwrites both views, so a reused row never keeps an earlier user's
            // avatar call or name.
            mTvName.setText(data.getNickname());
        }
    }
}
