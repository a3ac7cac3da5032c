/*
 * Shows the replies under one comment as RecyclerView rows. onCreateViewHolder inflates item_reply
 * into a ViewHolder that wires a long press and an avatar tap to the adapter's listener. build
 * fills in the avatar, the nickname, a relative time from DateUtil and the reply text. Both
 * callbacks get the layout position read at the moment of the gesture, and they are skipped while
 * no listener is set.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class ReplyAdapter extends MutiRecyclerAdapter<SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> {

    public ReplyAdapter(List<SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply,parent, false));
    }

    /**
     * An inner class, so each holder reaches the listener of the adapter that created it.
     */
    class ViewHolder extends BaseViewHolder<SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;

        ViewHolder(View view) {
            super(view);
            // The fields are used right after super, so the base constructor must already have
            // bound them. A long press calls onItemClick, and returning true consumes it so no
            // click follows.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null)
                        listener.onItemClick(getLayoutPosition());
                    return true;
                }
            });
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemAvatar(getLayoutPosition());
                }
            });
        }

        @Override
        public void build(SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO o, int position) {
            GlideUtil.loadPicture(o.getUserAvatar(), mIvAvatar, R.drawable.default_image);
            mTvName.setText(o.getUserNickname());
            // The time text comes from DateUtil.getTimeDistance on the raw createTime, whereas
            // comment rows use GetTimeAgo.
            mTvTime.setText(DateUtil.getTimeDistance(o.getCreateTime()));
            mTvReplyContent.setText(o.getContent());
        }
    }
    /**
     * Each ReplyAdapter holds its own listener.
     */
    private onItemLongClickListener listener;

    public void setListener(onItemLongClickListener listener) {
        // Assigns this adapter's own listener only.
        this.listener = listener;
    }

    /**
     * Callers get positions, not items, so they must look up the reply in the list they passed in;
     * the layout position can differ from the data position if the list changed after the last
     * layout.
     */
    public interface onItemLongClickListener{
        /**
         * 长按条目
         */
        void onItemClick(int pos);

        /**
         * 点击头像
         */
        void onItemAvatar(int pos);
    }
}
