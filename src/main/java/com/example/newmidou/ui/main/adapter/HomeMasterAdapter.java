/*
 * Shows HomeBean.DataDTO.MasterAuthDTO entries as item_home_master rows in a RecyclerView through
 * MutiRecyclerAdapter. Each holder's build() shows the first cover image, title, a "人已学习" count,
 * description, a price label chosen by charge status, and top and bottom tags chosen by service
 * type.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.List;

public class HomeMasterAdapter extends MutiRecyclerAdapter<HomeBean.DataDTO.MasterAuthDTO> {
    /**
     * The activity given to each new holder in onCreateViewHolder.
     */
    private MBaseActivity mContext;

    public HomeMasterAdapter(MBaseActivity mContext, List<HomeBean.DataDTO.MasterAuthDTO> master_auth_list) {
        super(master_auth_list);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false. The adapter's activity, not the parent's context, goes
        // to the holder.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_master, viewGroup, false), mContext);
    }

    class ViewHolder extends BaseViewHolder<HomeBean.DataDTO.MasterAuthDTO> {
        @BindView(R.id.image)
        RoundCornerImageView mImageView;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.tv_top)
        TextView mTvTop;
        @BindView(R.id.tv_bottom)
        TextView mTvBottom;
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.number)
        TextView mNumber;
        private MBaseActivity activity;

        public ViewHolder(View view, MBaseActivity activity) {
            super(view);
            mContext = activity;
            this.activity = activity;
        }

        @Override
        public void setOnItemClickListener(OnItemListener onItemClickListener) {
            // Only delegates to the base class, so item clicks behave as BaseViewHolder defines
            // them.
            super.setOnItemClickListener(onItemClickListener);
        }

        @Override
        public void build(HomeBean.DataDTO.MasterAuthDTO master_auth_listDTO, int position) {
            // topImage is a ";"-separated list and only the first entry is shown. For example,
            // "a.jpg;b.jpg" loads a.jpg. A string with no ";" loads as a single entry.
            List<String> images = Arrays.asList(master_auth_listDTO.getTopImage().split(";"));
            GlideUtil.loadPicture(images.get(0), mImageView, R.drawable.default_image);
            mTitle.setText(master_auth_listDTO.getTitle());
            // The order count is put straight before the "人已学习" suffix.
            mNumber.setText(master_auth_listDTO.getOrderCount() + "人已学习");
            mContent.setText(master_auth_listDTO.getDetailDescription());
            // A status of 1 shows "免费" and 2 shows "￥" plus the per-time price. Any other value
            // leaves the recycled row's old text.
            if (master_auth_listDTO.getChargeStatus() == 1) {
                mAmount.setText("免费");
            } else if (master_auth_listDTO.getChargeStatus() == 2) {
                mAmount.setText("￥" + master_auth_listDTO.getTimesPrice());
            }
            // A service type of 1 shows only the top tag and 2 shows only the bottom tag. Every
            // other value shows both.
            if (master_auth_listDTO.getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
            } else if (master_auth_listDTO.getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
