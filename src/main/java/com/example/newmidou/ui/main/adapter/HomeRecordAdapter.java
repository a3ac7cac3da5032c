/*
 * Shows RecordList records as cards, each with a rounded picture and a title. The adapter keeps
 * the activity given at construction and hands it to every holder it creates. build then fills one
 * holder's views from one record.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.RecordList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class HomeRecordAdapter extends MutiRecyclerAdapter<RecordList.DataDTO> {

    /**
     * Activity passed to every ViewHolder made in onCreateViewHolder.
     */
    private MBaseActivity mContext;

    public HomeRecordAdapter(MBaseActivity context, List<RecordList.DataDTO> data) {
        super(data);
        mContext = context;
    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same item_home_vedio layout as HomeVedioAdapter. attachToRoot false lets the
        // row take parent's layout params without being added to parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_vedio, parent, false),mContext);
    }

    class ViewHolder extends BaseViewHolder<RecordList.DataDTO> {

        @BindView(R.id.image)
        ImageView mImageView;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.number)
        TextView mTvnmber;

        private MBaseActivity activity;
        /**
         * Keeps the activity both in the base holder's mContext and in its own activity field.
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
        public void build(RecordList.DataDTO data, int position) {
            // The record's video URL is passed as the picture source, and vedio_model as the
            // fallback resource.
            GlideUtil.loadRoundPicture(data.getVideoUrl(),mImageView,R.mipmap.vedio_model);
            mTvTitle.setText(data.getTitle());
            // Records show no count, so the shared layout's number view is hidden on every bind,
            // recycled holders included.
            mTvnmber.setVisibility(View.GONE);
        }
    }
}
