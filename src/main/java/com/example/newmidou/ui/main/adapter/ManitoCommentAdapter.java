/*
 * Shows comments as rows with avatar, nickname, star rating, time and text. The adapter creates
 * one holder per row, and build fills it from a CommentDto entry. A click on an avatar is passed
 * to the listener set through setOnItemAvatarClick, with the row's position at the time of the
 * click.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.CommentDto;
import com.example.newmidou.widget.RatingBar;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class ManitoCommentAdapter extends MutiRecyclerAdapter<CommentDto.DataDTO> {
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it at 0.
     */
    private int type;

    public ManitoCommentAdapter(List<CommentDto.DataDTO> list, int type) {
        super(list);
        this.type=type;
    }

    public ManitoCommentAdapter(List<CommentDto.DataDTO> data) {
        super(data);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_mantio_comment without attaching it to parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mantio_comment, parent, false));
    }

    class ViewHolder extends BaseViewHolder<CommentDto.DataDTO> {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_score)
        RatingBar ivScore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;



        /**
         * ivAvatar is used right after super returns, so it must already be bound by then.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is attached once per holder, not on each bind, and reads the adapter's
            // listener at click time. A listener set after holders exist therefore still receives
            // clicks.
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until setOnItemAvatarClick is called, avatar clicks do nothing.
                    if(onItemAvatarClick!=null){
                        // getLayoutPosition is read when the click happens, so the position
                        // follows the holder after it is rebound to another comment.
                        onItemAvatarClick.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

        @Override
        public void build( CommentDto.DataDTO data, int position) {
            GlideUtil.loadPicture(data.getAvatar(),ivAvatar,R.drawable.default_image);
            tvName.setText(data.getNickname());
            // intValue keeps only the integer part of the star value; for example 4.5 becomes 4.
            ivScore.setStar(data.getStar().intValue());
            tvTime.setText(data.getCreateTime());
            tvContent.setText(data.getContent());


        }


    }
    public void setOnItemAvatarClick(onItemAvatarClick onItemAvatarClick) {
        this.onItemAvatarClick=onItemAvatarClick;
    }

    /**
     * Holds the one avatar click listener for all rows; a later setter call replaces it.
     */
    private onItemAvatarClick onItemAvatarClick;
    public interface onItemAvatarClick {
        void onItemClick(int position);
    }

}
