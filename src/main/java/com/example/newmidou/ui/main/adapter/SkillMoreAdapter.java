/*
 * Shows skills as rows in item_homesearch. Each row has a picture, title, description, learner
 * count, price and two tag views. onCreateViewHolder inflates one row per holder, and build fills
 * it from a SkillBean entry. The charge status decides the price text, and the service type
 * decides which tags show.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.List;

public class SkillMoreAdapter extends MutiRecyclerAdapter<SkillBean.DataDTO> {
    public SkillMoreAdapter(List<SkillBean.DataDTO> data) {
        super(data);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homesearch, parent, false));
    }

    /**
     * Static nested class, so it holds no reference to the adapter and uses only the data passed
     * to build.
     */
    static
    class ViewHolder extends BaseViewHolder<SkillBean.DataDTO> {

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


        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void build(SkillBean.DataDTO data, int position) {

            // getTopImage may list several images separated by ";" and only the first is shown.
            // For example "a.jpg;b.jpg" loads "a.jpg", and a value with no ";" is used whole.
            GlideUtil.loadPicture(Arrays.asList(data.getTopImage().split(";")).get(0),mImageView,R.drawable.default_image);

            mTitle.setText(data.getTitle());
            // The order count is prefixed to fixed text; for example 5 gives "5已学习".
            mNumber.setText(data.getOrderCount() + "已学习");
            mContent.setText(data.getDetailDescription());
            // Status 1 shows the free label and 2 shows the per-time price, such as 30 giving
            // "￥30". Any other status leaves the amount text as it was.
            if(data.getChargeStatus()==1){
                //免费
                mAmount.setText("免费");
            }else if(data.getChargeStatus()==2) {
                mAmount.setText("￥"+data.getTimesPrice());

            }
            // Service type 1 shows only the top tag and 2 only the bottom tag. Any other value
            // shows both. Each branch sets both views, so a recycled row never keeps an old
            // combination.
            if (data.getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
            } else if (data.getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
            }else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
