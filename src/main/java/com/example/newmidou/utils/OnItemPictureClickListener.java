package com.example.newmidou.utils;

import android.widget.ImageView;

import java.util.List;

/**
 * Implemented by callers that react to a tap on one image in a list.
 */
public interface OnItemPictureClickListener {

    /**
     *
     * @param position
     * @param imgUrl 当前点击的图片
     * @param imgUrlList 图片列表
     * @param img
     */
    void onItemPictureClick(int position, String imgUrl, List<String> imgUrlList, ImageView img);
}
