/*
 * Shows search results as rows, one per master-auth record from the search response. The adapter
 * only inflates the item_homesearch row layout. The base adapter holds the list and calls build on
 * each holder with its record and position. build fills the image, title, description, price label
 * and the two service badges.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.SearchHome;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.List;

public class HomeSearchAdapter extends MutiRecyclerAdapter<SearchHome.DataDTO.MasterAuthDTO> {
    public HomeSearchAdapter(List<SearchHome.DataDTO.MasterAuthDTO> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homesearch, parent,
                false));
    }

    static class ViewHolder extends BaseViewHolder<SearchHome.DataDTO.MasterAuthDTO> {
        @BindView(R.id.image)
        ImageView mImageView;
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

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(SearchHome.DataDTO.MasterAuthDTO object, int position) {
            // topImage holds one or more image paths joined by ';' and only the first is shown, so
            // "a.jpg;b.jpg" loads "a.jpg". A value with no ';' is used whole, and default_image is
            // the placeholder drawable.
            GlideUtil.loadPicture(Arrays.asList(object.getTopImage().split(";")).get(0), mImageView, R.drawable
                    .default_image);
            mTitle.setText(object.getTitle());
            mContent.setText(object.getDetailDescription());
            // Charge status 1 shows a free label and 2 shows the per-time price after a yuan sign.
            // Any other value leaves mAmount's text as it already was.
            if (object.getChargeStatus() == 1) {
                mAmount.setText("免费");
            } else if (object.getChargeStatus() == 2) {
                mAmount.setText("￥" + object.getTimesPrice());
            }
            // Service type 1 shows only the top badge, 2 only the bottom one, and any other value
            // shows both.
            if (object.getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
            } else if (object.getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
            }
        }
    }
}
