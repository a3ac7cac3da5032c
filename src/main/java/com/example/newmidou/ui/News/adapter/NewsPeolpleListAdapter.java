/*
 * Shows a list of avatars, one per string in the list. Each row is inflated from
 * news_people_list_item, and build passes its string to the image loader for the avatar. A click
 * listener can be stored through setOnClickListener.
 */
package com.example.newmidou.ui.News.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.newmidou.R;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class NewsPeolpleListAdapter extends MutiRecyclerAdapter<String> {

    private onClickListener mOnClickListener;

    public NewsPeolpleListAdapter(List<String> nums) {
        super(nums);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_people_list_item, parent, false));
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.iv_avatar)
        CircleImageView iv_avatar;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * 绑定数据
         *
         * @param data 数据源
         **/
        @Override
        public void build(String data, int position) {
            // The string is used as the image source, with default_image passed as the drawable
            // argument.
            GlideUtil.loadPicture(data, iv_avatar, R.drawable.default_image);

        }
    }

    /**
     * Callbacks receive a row position.
     */
    public interface onClickListener {

        void onClick(int position);
    }
}
