/*
 * Shows images in the nine-grid layout: each cell is loaded from its URL with Glide and tagged by
 * its position, and taps on images are passed to an optional picture-click listener.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.example.newmidou.utils.Utils;

import java.util.List;

public class NineGridTestLayout extends NineGridLayout {
    private Context context;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void displayImage(int position, RatioImageView imageView, String url) {
        // Images load only after the constructor has stored context; Glide is given the inherited
        // mContext.
        if (context != null) {
            Glide.with(mContext)
                    .load(url)
                    .into(imageView);
            // Tag and transition name come from the same position-based name, so a shared-element
            // transition can match this cell.
            imageView.setTag(Utils.getNameByPosition(position));
            // setTransitionName exists only from API 21 on.
            imageView.setTransitionName(Utils.getNameByPosition(position));
        }
    }

    @Override
    protected void onClickImage(int position, String url, List<String> urlList, ImageView imageView) {
        // Without a listener, taps on images do nothing.
        if (null != listener) {
            listener.onItemPictureClick(position, url,urlList,imageView);
        }
    }


    private OnItemPictureClickListener listener;

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }
}
