/*
 * Binds each TUIBarrageMsgEntity in the caller's list to one TextView, building a styled string
 * for the row at bind time. Each row's click listener is created with its holder. It reads the
 * listener field and the position only when tapped, so setOnItemClickListener may be called after
 * rows exist. A tap with no listener set does nothing.
 */
package com.example.newmidou.ui.live.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.ui.live.util.TUIBarrageMsgEntity;

import java.util.List;

/**
 * Barrage rows of a live room: the sender's name in its colour, then the text. A tap on a row is
 * reported with its position.
 */
public class TUIBarrageMsgListAdapter extends RecyclerView.Adapter<TUIBarrageMsgListAdapter.ViewHolder> {

    private Context mContext;
    private List<TUIBarrageMsgEntity> mMsgList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is held as given, so rows the caller adds show after a notify call. The room id
     * does not change how rows are drawn.
     */
    public TUIBarrageMsgListAdapter(Context context, int roomId, List<TUIBarrageMsgEntity> msgList) {
        this.mContext = context;
        this.mMsgList = msgList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onAgreeClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tui_barrage_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TUIBarrageMsgEntity entity = mMsgList.get(position);
        // A null name becomes empty. The colour span then covers zero characters, and the row
        // starts with the separator.
        String name = entity.userName == null ? "" : entity.userName;
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        // entity.color is used directly as an ARGB colour value, not as a resource id.
        builder.setSpan(new ForegroundColorSpan(entity.color), 0, name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after the span is set. With SPAN_EXCLUSIVE_EXCLUSIVE the span does not grow
        // over appended text, so the separator and the message keep the view's own colour.
        builder.append("：");
        if (entity.content != null) {
            builder.append(entity.content);
        }
        holder.mTvContent.setText(builder);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mMsgList == null ? 0 : mMsgList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_msg_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so the index reported is the
                        // row's current place.
                        mOnItemClickListener.onAgreeClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
