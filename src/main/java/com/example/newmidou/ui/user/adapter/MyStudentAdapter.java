/*
 * Shows StudentList.DataDTO entries in item_follow rows. build fills the avatar, name, id, intro,
 * a sex icon and the follow-button text. It also hooks the follow button to a single adapter-level
 * listener, which receives the row position, the apprentice user id and the current follow flag.
 * The adapter never changes the follow flag itself, so the button text changes only when a row is
 * bound again.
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
import com.example.newmidou.bean.user.StudentList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class MyStudentAdapter  extends MutiRecyclerAdapter<StudentList.DataDTO>{

    private MBaseActivity mContext;

    public MyStudentAdapter(MBaseActivity context, List<StudentList.DataDTO> objectList) {
        super(objectList);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false), parent.getContext());
    }


    public class ViewHolder extends BaseViewHolder<StudentList.DataDTO> {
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

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
        }

        @Override
        public void build(StudentList.DataDTO object, int position) {
            GlideUtil.loadPicture(object.getApprenticeUserAvatar(),ivAvatar,R.drawable.default_image);
            ivName.setText(object.getApprenticeUserName());
            ivId.setText("ID:"+object.getApprenticeUserId());
            ivInfo.setText(object.getApprenticeIntro());
            // Sex 1 selects the sex_nan icon; every other value, including 0, gets sex_nv.
            if (object.getSex() == 1){
                itemFansOrFollowSex.setBackgroundResource(R.mipmap.sex_nan);
            }else{
                itemFansOrFollowSex.setBackgroundResource(R.mipmap.sex_nv);
            }
            // The button text reflects isFlow at bind time only; it is not updated when the button
            // is clicked.
            if(object.isFlow()){
                btnFollow.setText("已关注");
            }else{
                btnFollow.setText("+关注");
            }
            // Each bind replaces the previous click listener, so a recycled row reports its
            // current item. The position passed is the one captured at this bind and is not
            // re-read at click time.
            btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setOnClickListener may be
                    // called after rows are shown. With no listener set, the click does nothing.
                    if(mOnClickListener != null){
                        mOnClickListener.onClick(position,object.getApprenticeUserId(),object.isFlow());
                    }
                }
            });
        }
    }

    private onClickListener  mOnClickListener;

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public  interface  onClickListener{
        public  void onClick(int Position,int apprenticeUserId,boolean isFlow);
    }
}
