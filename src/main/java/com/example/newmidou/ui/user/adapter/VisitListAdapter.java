/*
 * Shows visitor records as RecyclerView rows, one row per VisitList.DataDTO, on top of
 * MutiRecyclerAdapter, which receives the list from the constructor. onCreateViewHolder inflates
 * item_visitlist and wraps it in the inner ViewHolder. That holder's build method fills avatar,
 * name, id, intro, time, visit count and sex icon from one record at the given position.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.VisitList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class VisitListAdapter extends MutiRecyclerAdapter<VisitList.DataDTO> {
    private MBaseActivity mContext;

    public VisitListAdapter(MBaseActivity mContext, List<VisitList.DataDTO> data) {
        super(data);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_visitlist. Passing parent with attachToRoot
        // false applies the parent's layout params without adding the row; the RecyclerView
        // attaches it itself.
        ViewHolder viewHolder = new VisitListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitlist, parent, false), parent.getContext());
        return viewHolder;
    }

    public class ViewHolder extends BaseViewHolder<VisitList.DataDTO> {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.iv_name)
        TextView ivName;
        @BindView(R.id.item_fans_or_follow_sex)
        ImageView itemFansOrFollowSex;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_id)
        TextView ivId;
        @BindView(R.id.iv_info)
        TextView ivInfo;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View view, Context mContext) {
            super(view);
            this.mContext = mContext;
        }

        @Override
        public void build(VisitList.DataDTO data, int position) {
            // R.drawable.default_image is passed as the default image for the avatar load.
            GlideUtil.loadPicture(data.getVisitorImg(), ivAvatar, R.drawable.default_image);
            ivName.setText(data.getVisitorName());
            // The id gets a fixed prefix: visitorId 1024 shows as "ID:1024".
            ivId.setText("ID:" + data.getVisitorId());
            ivInfo.setText(data.getIntro());
            tvTime.setText(data.getUpdateTime());
            // The count is wrapped in fixed text: a count of 3 shows as "来访3次".
            tvNumber.setText("来访" + data.getCount() + "次");
            // Only sex 1 gets sex_nan; every other value, including 0, gets sex_nv. Both branches
            // set the background, so a recycled row never keeps the previous record's icon.
            if (data.getSex() == 1) {
                itemFansOrFollowSex.setBackgroundResource(R.mipmap.sex_nan);
            } else {
                itemFansOrFollowSex.setBackgroundResource(R.mipmap.sex_nv);

            }
        }
    }

}
