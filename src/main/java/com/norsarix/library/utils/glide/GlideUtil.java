package com.norsarix.library.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading into ImageViews through Glide. The picture may be anything Glide loads: an address,
 * a file or a resource id.
 */
public class GlideUtil {

    /** Corner radius of loadRoundPicture, in dp. */
    private static final int ROUND_RADIUS_DP = 6;

    public static void loadPicture(Object picture, ImageView imageView) {
        Glide.with(imageView).load(picture).into(imageView);
    }

    /**
     * Shows placeholder while loading and when the picture cannot be loaded.
     */
    public static void loadPicture(Object picture, ImageView imageView, int placeholder) {
        Glide.with(imageView)
                .load(picture)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Crops the picture to the view and rounds its corners; placeholder as in loadPicture (0 for
     * none).
     */
    public static void loadRoundPicture(Object picture, ImageView imageView, int placeholder) {
        int radius = Math.round(ROUND_RADIUS_DP * imageView.getResources().getDisplayMetrics().density);
        Glide.with(imageView)
                .load(picture)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(placeholder)
                        .error(placeholder))
                .into(imageView);
    }
}
