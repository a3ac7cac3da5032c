/*
 * Displays a list of image address strings as photos in a RecyclerView, one string per row.
 * onCreateViewHolder inflates item_image for each new row, and each ViewHolder's build passes its
 * string to GlideUtil.loadPicture along with the default_image drawable.
 */
package com.example.newmidou.ui.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * des:售后图片适配器
 */
public class BusinessImageAdapter extends MutiRecyclerAdapter<String> {

    private MBaseActivity baseActivity;

    public BusinessImageAdapter(MBaseActivity context, List<String> items) {
        super(items);
        this.baseActivity = context;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewType, int parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewType.getContext());
        return new ViewHolder(viewType.getContext(), layoutInflater.inflate(R.layout.item_image, viewType, false));
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.iv_image_photo)
        ImageView mImageView;

        public ViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;

        }

        @Override
        public void build(String data, int position) {
            GlideUtil.loadPicture(data, mImageView, R.drawable.default_image);
        }
    }
}
