/*
 * Fills a recycler list of live chat rooms, one row per ChatRoomList.DataDTO. onCreateViewHolder
 * inflates each row and passes it to the inner ViewHolder, and that holder's build writes the
 * room's cover, title, online count and host avatar. The activity given to the adapter is handed
 * on to every holder.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.ChatRoomList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class AllLiveAdapter extends MutiRecyclerAdapter<ChatRoomList.DataDTO> {
    private MBaseActivity mContext;

    public AllLiveAdapter(MBaseActivity mContext, List<ChatRoomList.DataDTO> mDataSet) {
        super(mDataSet);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // the parent still applies the row root's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_live, parent, false);
        return new ViewHolder(view, mContext);
    }


    class ViewHolder extends BaseViewHolder<ChatRoomList.DataDTO> {
        @BindView(R.id.image)
        ImageView mImageView;
        @BindView(R.id.title)
        TextView mTvTitle;
        @BindView(R.id.iv_logo)
        CircleImageView mIvLogo;
        @BindView(R.id.number)
        TextView mTvnmber;
        private MBaseActivity activity;

        public ViewHolder(View itemView, MBaseActivity context) {
            super(itemView);
            // Stores the activity both in the base holder's mContext and in this holder's own
            // activity field.
            this.mContext = context;
            this.activity = context;
        }

        @Override
        public void setOnItemClickListener(OnItemListener onItemClickListener) {
            super.setOnItemClickListener(onItemClickListener);
        }

        /**
         * Every bound view is overwritten on each call, so a recycled row keeps nothing from its
         * previous data.
         */
        @Override
        public void build(ChatRoomList.DataDTO data, int position) {
            GlideUtil.loadRoundPicture(data.getCoverImage(), mImageView, R.mipmap.vedio_model);
            mTvTitle.setText(data.getTitle());
            // The count is joined with a fixed suffix, so 12 online shows as "12人在学习".
            mTvnmber.setText(data.getOnLineCount() + "人在学习");
            GlideUtil.loadPicture(data.getAvatar(),mIvLogo);
        }
    }
}
