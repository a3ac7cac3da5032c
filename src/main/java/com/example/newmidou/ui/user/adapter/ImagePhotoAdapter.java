/*
 * Holds a list of image URLs whose last entry may be an empty-string placeholder, drawn as an
 * upload icon. getJoinImageUrl joins the kept URLs with ";" after appending a new URL or replacing
 * one at a given index, and it leaves out a null or empty last entry. getRealDataNum counts every
 * entry except the last slot.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.newmidou.R;
import com.example.newmidou.utils.StringTool;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePhotoAdapter extends MutiRecyclerAdapter<String> {

    public ImagePhotoAdapter(List<String> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_image_photo, parent, false));
    }

    /**
     * 获取连接好的图片URL集合
     *
     * @return 获取失败则返回空串
     */
    public String getJoinImageUrl() {
        return getJoinImageUrl(null);
    }

    /**
     * 获取连接好的图片URL集合
     *
     * @param newUrl 新的图片地址
     * @return 获取失败返回空串
     */
    public String getJoinImageUrl(String newUrl) {
        return getJoinImageUrl(newUrl, null);
    }

    /**
     * 获取连接好的图片URL集合
     *
     * @param newUrl   新的图片地址
     * @param position 要更新的位置
     * @return 获取失败返回空串
     */
    public String getJoinImageUrl(String newUrl, Integer position) {
        // with no data the new url itself is returned
        String strings = newUrl;
        // With no data the method skips joining and returns newUrl as is, or "" when newUrl is
        // null.
        if (!mData.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                String url = mData.get(i);
                // Every entry is kept except a last one that is null or empty, so the placeholder
                // never reaches the output, while empty entries earlier in the list are kept. For
                // ["a","b",""] with newUrl "c" and no position, the list becomes a, b, c, joined
                // with ";".
                if (i != mData.size() - 1 || (url != null && !"".equals(url)))
                    list.add(url);
            }
            if (position == null) {
                list.add(newUrl);
            } else {
                try {
                    // A given position replaces that index. If list.set throws, for example for an
                    // out-of-range index, the new URL is appended instead. For ["a","b",""] with
                    // position 0 and "c", the list becomes c, b.
                    list.set(position, newUrl);
                } catch (Exception ex) {
                    list.add(newUrl);
                }
            }
            strings = StringTool.join(list.toArray(new String[]{}), ";");
        }
        return strings != null ? strings : "";
    }

    /**
     * 获取资源个数
     *
     * @return 资源个数
     */
    public int getRealDataNum() {
        // Counts all but the last entry, treating the last slot as the placeholder without
        // checking its value, so ["a","b",""] gives 2 and ["a"] gives 0.
        if (!mData.isEmpty()) {
            return mData.subList(0, mData.size() - 1).size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends BaseViewHolder<String> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(String object, int position) {
            // The cast requires the root of item_image_photo to be an ImageView.
            ImageView imageView = (ImageView) itemView;
            // An empty string is the placeholder and gets the upload icon fitted to the center;
            // real URLs are center-cropped.
            if ("".equals(object)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.loadPicture(R.mipmap.gameauthentication_icon_uploadpictures, (ImageView) itemView);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadPicture(object, (ImageView) itemView);
            }
        }
    }
}
