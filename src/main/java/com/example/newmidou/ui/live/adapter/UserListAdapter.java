/*
 * Binds each room user to a circular avatar loaded through GlideUtil, passing default_image along
 * with the URL. The adapter's click listener field is read only when an avatar is tapped, so it
 * can be set after binding. A tap with no listener does nothing.
 */
package com.example.newmidou.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.RoomUserList;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * The avatar strip of a live room's online users. A tap on an avatar is reported with its
 * position through onClickBlackListener.
 */
public class UserListAdapter extends MutiRecyclerAdapter<RoomUserList.DataDTO.RoomUserDTO> {

    /**
     * Only handed to each ViewHolder; the adapter draws nothing with it itself.
     */
    private Context mContext;

    private onClickBlackListener mOnClickBlackListener;

    public UserListAdapter(Context context, List<RoomUserList.DataDTO.RoomUserDTO> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_user, parent, false), mContext);
    }

    public void setOnClickBlackListener(onClickBlackListener onClickBlackListener) {
        this.mOnClickBlackListener = onClickBlackListener;
    }

    public interface onClickBlackListener {
        void onClick(int position);
    }

    class ViewHolder extends BaseViewHolder<RoomUserList.DataDTO.RoomUserDTO> {

        private CircleImageView mIvAvatar;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        }

        @Override
        public void build(RoomUserList.DataDTO.RoomUserDTO data, final int position) {
            GlideUtil.loadPicture(data.getAvatar(), mIvAvatar, R.drawable.default_image);
            // Each build replaces the avatar's listener. A reused view therefore reports the
            // position of the data it now shows, fixed at the time of binding.
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickBlackListener != null) {
                        // The position is the bound index, not the user; the receiver looks the
                        // user up in its own list.
                        mOnClickBlackListener.onClick(position);
                    }
                }
            });
        }
    }
}
