/*
 * Lists chat rooms as cards, each showing a rounded cover image, a title and an online count. The
 * adapter keeps the activity passed in and gives it to each holder it creates in
 * onCreateViewHolder. build then fills one holder from one room's data.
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
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class HomeVedioAdapter extends MutiRecyclerAdapter<ChatRoomList.DataDTO> {

    private MBaseActivity mContext;

    public HomeVedioAdapter(MBaseActivity context, List<ChatRoomList.DataDTO> data) {
        super(data);
        mContext = context;
    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates item_home_vedio, the layout HomeRecordAdapter also uses, without attaching it
        // to parent yet.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_vedio, parent, false),mContext);
    }

    class ViewHolder extends BaseViewHolder<ChatRoomList.DataDTO> {

        @BindView(R.id.image)
        ImageView mImageView;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.number)
        TextView mTvnmber;

        private MBaseActivity activity;
        /**
         * Stores the adapter's activity twice: in the base holder's mContext and in activity.
         */
        public ViewHolder(View itemView,MBaseActivity activity) {
            super(itemView);
            this.mContext = (MBaseActivity) activity;
            this.activity = activity;
        }

        @Override
        public void setOnItemClickListener(OnItemListener kiraClickListener) {
            super.setOnItemClickListener(kiraClickListener);
        }

        @Override
        public void build(ChatRoomList.DataDTO data, int position) {
            // Unlike HomeRecordAdapter, the card picture comes from the room's cover image;
            // vedio_model is the fallback resource.
            GlideUtil.loadRoundPicture(data.getCoverImage(),mImageView,R.mipmap.vedio_model);
            // The number view is set on every bind, so it stays visible here.
            mTvTitle.setText(data.getTitle());
            // The room's online count goes into the fixed suffix, e.g. 12 gives "12人在学习".
            mTvnmber.setText(data.getOnLineCount()+"人在学习");
        }
    }
}
