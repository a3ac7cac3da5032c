/*
 * A RecyclerView adapter that reuses the item_blacklist row to show each entry's avatar and
 * nickname, and sets the action label to a fixed text on every bind. Tapping that label reports
 * the bound position to the onClickBlackListener declared here. That interface is a separate type
 * from BlackListAdapter's interface of the same name, so a listener written for one cannot be
 * passed to the other.
 */
package com.example.newmidou.ui.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.BlackorForbidden;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class ForbiddenWordsAdapter extends MutiRecyclerAdapter<BlackorForbidden.DataDTO> {

    private Activity mContext;


    /**
     * Null until setOnClickBlackListener is called. The inner ViewHolder reads it at click time,
     * so a listener set later also applies to rows already shown.
     */
    private onClickBlackListener mOnClickBlackListener;

    public ForbiddenWordsAdapter(Activity context, List<BlackorForbidden.DataDTO> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_blacklist, parent, false), mContext);
    }


    public void setOnClickBlackListener(onClickBlackListener onClickBlackListener) {
        this.mOnClickBlackListener = onClickBlackListener;
    }


    public interface onClickBlackListener {
        void onClick(int position);
    }

    class ViewHolder extends BaseViewHolder<BlackorForbidden.DataDTO> {

        private CircleImageView mImageView;

        private TextView mTextView;

        private Activity activity;

        private TextView mTvBlack;

        public ViewHolder(View itemView, Activity mContext) {
            super(itemView);
            // Assigns the field inherited from BaseViewHolder, not the adapter's field of the same
            // name.
            this.mContext = mContext;
            this.activity = mContext;
            mImageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            mTextView = (TextView) itemView.findViewById(R.id.tv_name);
            mTvBlack = (TextView) itemView.findViewById(R.id.tv_balck);
        }

        @Override
        public void setOnItemClickListener(OnItemListener onItemListener) {
            super.setOnItemClickListener(onItemListener);
        }

        @Override
        public void build(BlackorForbidden.DataDTO data, final int position) {

            GlideUtil.loadPicture(data.getAvatar(), mImageView);
            mTextView.setText(data.getNickname());
            // The row comes from item_blacklist, so this text replaces whatever label that layout
            // defines, on every bind.
            mTvBlack.setText("解除禁言");
            // Set again on each build so that a recycled row reports its current position.
            mTvBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickBlackListener != null) {
                        mOnClickBlackListener.onClick(position);
                    }
                }
            });
        }
    }
}
