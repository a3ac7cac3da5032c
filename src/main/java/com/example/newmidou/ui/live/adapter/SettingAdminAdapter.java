/*
 * A RecyclerView adapter that shows each administrator entry's avatar and nickname in an
 * item_set_admin row. It adds no click handling of its own; setOnItemClickListener only forwards
 * to BaseViewHolder.
 */
package com.example.newmidou.ui.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.live.Administrator;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class SettingAdminAdapter extends MutiRecyclerAdapter<Administrator.DataDTO> {

    private Activity mContext;

    public SettingAdminAdapter(Activity context, List<Administrator.DataDTO> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_set_admin, parent, false), mContext);
    }


    class ViewHolder extends BaseViewHolder<Administrator.DataDTO> {

        private CircleImageView mImageView;

        private TextView mTextView;

        private Activity activity;


        /**
         * this.mContext is a BaseViewHolder field, since `this.` cannot reach the adapter's field.
         * The lookups require item_set_admin to contain iv_avatar and tv_name.
         */
        public ViewHolder(View itemView, Activity mContext) {
            super(itemView);
            this.mContext = mContext;
            this.activity = mContext;
            mImageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            mTextView = (TextView) itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setOnItemClickListener(OnItemListener onItemListener) {
            super.setOnItemClickListener(onItemListener);
        }

        @Override
        public void build(Administrator.DataDTO data, final int position) {

            GlideUtil.loadPicture(data.getAvatar(), mImageView);
            mTextView.setText(data.getNickname());
        }
    }
}
