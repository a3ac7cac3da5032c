package com.example.newmidou.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Opens the picture selector's camera and album screens. The result comes back to the activity's
 * onActivityResult under the given request code; read it with PictureSelector.obtainMultipleResult.
 * Images are compressed (LocalMedia.getCompressPath). The crop module is not part of the served
 * selector, so the "Rectangle" variants take or pick one image without cropping it.
 */
public class PictureUtils {

    private static final ImageEngine GLIDE_ENGINE = new GlideEngine();

    /**
     * Takes one photo with the camera.
     */
    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * Takes one photo with the camera, for a rectangular picture.
     */
    public static void openCameraRectangle(Activity activity, int requestCode) {
        openCamera(activity, requestCode);
    }

    /**
     * Picks up to maxNum images from the album; the grid also offers the camera.
     */
    public static void openAluamMore(Activity activity, int requestCode, int maxNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .isCamera(true)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * Picks up to maxNum images, or a single video, from the album.
     */
    public static void openAluamAll(Activity activity, int requestCode, int maxNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .maxVideoSelectNum(1)
                .isCamera(true)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * Picks one image from the album.
     */
    public static void openAluamOne(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * Picks one image from the album, for a rectangular picture.
     */
    public static void openAluamOneRectangle(Activity activity, int requestCode) {
        openAluamOne(activity, requestCode);
    }

    /**
     * Picks one video of at most maxDurationMs milliseconds, from the album or recorded.
     */
    public static void openAluamOneByVideo(Activity activity, int maxDurationMs, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .videoMaxSecond(maxDurationMs / 1000)
                .recordVideoSecond(maxDurationMs / 1000)
                .forResult(requestCode);
    }

    /**
     * chooseType 1 takes a photo, 2 picks one album image; both compressed. Other types open
     * nothing.
     */
    public static void openCompress(int chooseType, Activity activity, int requestCode) {
        if (chooseType == 1) {
            openCamera(activity, requestCode);
        } else if (chooseType == 2) {
            openAluamOne(activity, requestCode);
        }
    }

    /**
     * Deletes the selector's cached camera, compressed and cropped files.
     */
    public static void clearCache(Context context) {
        PictureFileUtils.deleteAllCacheDirFile(context);
    }

    /**
     * Loads the selector's thumbnails and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
