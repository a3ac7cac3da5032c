/*
 * Shows a list of users (FanceList.DataDTO) with avatar, nickname, ID line, intro, a sex icon and
 * a follow button whose label reflects the entry's follow flag. The button only reports the
 * position, userId and current flag to the onClickListener set through setOnClickListener. The
 * adapter itself changes neither the entry nor the label, so the row shows its old state until the
 * data is updated and the row is bound again.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.FanceList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class FollowAdapter extends MutiRecyclerAdapter<FanceList.DataDTO> {
    private MBaseActivity mContext;
    private onClickListener mOnClickListener;

    public FollowAdapter(MBaseActivity mContext, List<FanceList.DataDTO> list) {
        super(list);
        this.mContext = mContext;
    }
    public void setOnClickListener(onClickListener mOnClickListener){
        this.mOnClickListener=mOnClickListener;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false),parent.getContext());
    }

    public class ViewHolder extends BaseViewHolder<FanceList.DataDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.iv_name)
        TextView ivName;
        @BindView(R.id.item_fans_or_follow_sex)
        ImageView itemFansOrFollowSex;
        @BindView(R.id.btn_follow)
        Button btnFollow;
        @BindView(R.id.iv_id)
        TextView ivId;
        @BindView(R.id.iv_info)
        TextView ivInfo;

        public ViewHolder(View view, Context mContext) {
            super(view);
            this.mContext=mContext;
        }

        @Override
        public void build(FanceList.DataDTO object, int position) {
            GlideUtil.loadPicture(object.getAvatar(), ivAvatar, R.drawable.default_image);
            ivName.setText(object.getNickname());
            // Shows "ID:" followed by the number, so userId 1024 appears as "ID:1024".
            ivId.setText("ID:"+object.getUserId());
            ivInfo.setText(object.getIntro());
            // A sex value of 1 picks sex_nan; every other value, including 0, picks sex_nv.
            if (object.getSex() == 1) {
                itemFansOrFollowSex.setBackgroundResource(R.mipmap.sex_nan);
            } else {
                itemFansOrFollowSex.setBackgroundResource(R.mipmap.sex_nv);
            }

            // A follow value of 1 gives the 已关注 label; any other value gives +关注.
            if (object.getFollow() == 1) {
                btnFollow.setText("已关注");
            } else {
                btnFollow.setText("+关注");
            }
            // The listener is replaced on each bind so it captures this row's position and object.
            // The follow value it reports is read from the object at click time.
            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickListener!=null){
                        mOnClickListener.onClick(position,object.getUserId(),object.getFollow());
                    }
                }
            });
        }
    }
    /**
     * isFollow is the entry's follow flag; build treats 1 as already following.
     */
    public interface onClickListener{
        void onClick(int position,int userId,int isFollow);
    }
}
