/*
 * Shows the comments of one dynamic as RecyclerView rows and reports taps through one listener.
 * onCreateViewHolder inflates item_comment into a ViewHolder, whose constructor wires the
 * more-comment button, a long press on the row and the avatar to the three listener methods. build
 * then fills the row from one comment and its embedded reply. The listener is read at tap time, so
 * it can be set before or after rows exist, and taps do nothing while it is null.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;

import java.util.List;

/**
 * 评论
 */
public class CommentAdapter extends MutiRecyclerAdapter<Comment.DataDTO.GetOneDynamicCommonDTO> {

    public CommentAdapter(List<Comment.DataDTO.GetOneDynamicCommonDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment,parent, false));
    }
    /**
     * Each callback receives the row's layout position at the moment of the tap: onClick comes
     * from the more-comment button, onDelete from a long press on the row, and onAvatar from the
     * avatar.
     */
    public interface  onClickReadMoreListener{
        void onClick(int pos);
        void onDelete(int pos);
        void onAvatar(int pos);
    }

    private onClickReadMoreListener mOnClickReadMoreListener;
    public void setOnClickReadMoreListener(onClickReadMoreListener mOnClickReadMoreListener) {
        this.mOnClickReadMoreListener = mOnClickReadMoreListener;
    }
    class ViewHolder extends BaseViewHolder<Comment.DataDTO.GetOneDynamicCommonDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_reply_name)
        TextView mTvReplyName;
        @BindView(R.id.tv_by_reply_name)
        TextView mTvByReplyName;
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R.id.tv_more_comment)
        BGButton mTvMoreComment;
        @BindView(R.id.ll_reply)
        ConstraintLayout mLlReply;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are used right after super, so the base constructor must already have
            // bound them by this point.
            mTvMoreComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickReadMoreListener != null)
                        mOnClickReadMoreListener.onClick(getLayoutPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnClickReadMoreListener != null)
                        mOnClickReadMoreListener.onDelete(getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickReadMoreListener != null)
                        mOnClickReadMoreListener.onAvatar(getLayoutPosition());
                }
            });
        }

        @Override
        public void build(Comment.DataDTO.GetOneDynamicCommonDTO o, int position) {
            GlideUtil.loadPicture(o.getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvName.setText(o.getNickname());
            mTvContent.setText(o.getContent());
            mTvTime.setText(GetTimeAgo.getTimeAgo(o.getCreateTime()));
            // A reply user id of 0 marks a comment without a reply. The reply block is then
            // hidden, and its old texts are left as they were until a recycled row shows a reply
            // again and overwrites them.
            if (o.getGetSecondCommontByCreateTimeDto().getUserId() == 0){
                mLlReply.setVisibility(View.GONE);
            }else {
                mLlReply.setVisibility(View.VISIBLE);
                // The reply line reads as the nickname followed by " : ", and the button shows the
                // reply total, so a total of 5 gives 共5条评论>.
                mTvReplyName.setText(o.getGetSecondCommontByCreateTimeDto().getNickname()+" : ");
                mTvReplyContent.setText(o.getGetSecondCommontByCreateTimeDto().getContent());
                //更多评论
                mTvMoreComment.setText("共"+o.getGetSecondCommontByCreateTimeDto().getTotal()+"条评论>");
            }
        }
    }
}
