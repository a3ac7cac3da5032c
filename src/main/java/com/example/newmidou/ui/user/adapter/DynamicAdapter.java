/*
 * Binds feed entries (DynamicList.DataDTO) into one row layout showing the author, time and
 * address, text, like and comment counts, and either a picture grid or a video player, depending
 * on the entry's dynamic type. onCreateViewHolder inflates the row and ViewHolder.build fills it
 * for each position. Long presses on the row and taps on the like area are reported by layout
 * position to the onClickLongListener set through setOnClickLongListener. Picture taps go to the
 * OnItemPictureClickListener passed in. The activity drives Glide requests, the video controller
 * and the screen-width sizing.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.example.newmidou.R;
import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.utils.OnItemPictureClickListener;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicAdapter extends MutiRecyclerAdapter<DynamicList.DataDTO> {
    private onClickLongListener mOnClickLongListener;
    private OnItemPictureClickListener listener;
    /**
     * Used as the Glide scope, the host for each video controller, and the source of display
     * metrics for video sizing.
     */
    private MBaseActivity activity;
    public DynamicAdapter(MBaseActivity activity, List<DynamicList.DataDTO> list, OnItemPictureClickListener listener) {
        super(list);
        this.listener = listener;
        this.activity=activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is handed to the holder so build can resolve the like drawables and
        // colors.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_dynamic, parent, false),parent.getContext());
    }

    public class ViewHolder extends BaseViewHolder<DynamicList.DataDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_info)
        TextView mTvInfo;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.gv_image)
        NineGridTestLayout mGvImage;
        @BindView(R.id.nice_video_player)
        RotateVideoView mVideoPlayer;
        @BindView(R.id.ll_picOrvide)
        LinearLayout llPicOrvide;
        @BindView(R.id.tv_commentNum)
        TextView mTvCommentNum;
        @BindView(R.id.tv_diggNum)
        TextView mTvDiggNum;
        @BindView(R.id.ll_diggNum)
        LinearLayout llDiggNum;
        /**
         * The pending thumbnail request from the fallback sizing path. It is kept so that the next
         * bind of this recycled holder can cancel it before it resizes the player for another
         * item.
         */
        private SimpleTarget<Bitmap> mThumbTarget;

        public ViewHolder(View view, Context context) {
            super(view);
            this.mContext=context;
            // getLayoutPosition is read when the event fires rather than captured at creation,
            // because holders are created once and reused for many rows. Returning true consumes
            // the long press.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnClickLongListener != null) {
                        mOnClickLongListener.onDelete(getLayoutPosition());
                    }
                    return true;
                }
            });

            llDiggNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickLongListener != null) {
                        mOnClickLongListener.onDiggClick(getLayoutPosition());
                    }
                }
            });
        }


        @Override
        public void build(DynamicList.DataDTO dto, int position) {
            // Cancels the previous item's thumbnail load first. Otherwise its late callback could
            // put a stale bitmap and size onto this reused player.
            if (mThumbTarget != null) {
                Glide.with(activity).clear(mThumbTarget);
                mThumbTarget = null;
            }
            GlideUtil.loadPicture(dto.getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvName.setText(dto.getNickname());
            mTvInfo.setText(DateUtil.parseToString(dto.getCreateTime(), "yyyy-MM-dd HH:mm") + "    " + dto.getAddress());
            mTvContent.setText(dto.getContent());
            // Empty content hides the text view rather than leaving a blank line.
            mTvContent.setVisibility(CheckUtil.isNull(dto.getContent()) ? View.GONE : View.VISIBLE);
            mTvDiggNum.setText(String.valueOf(dto.getPraiseCount()));
            mTvCommentNum.setText(String.valueOf(dto.getCommentCount()));
            // An isPraise value of 1 shows the like drawable in main_color. Any other value shows
            // the unlike drawable in text_666666.
            if(dto.getIsPraise() == 1){
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.like_selector);
                // setCompoundDrawables draws nothing without explicit bounds, so each drawable is
                // sized to its intrinsic minimum first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
            }else{
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.unlike_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNum.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNum.setTextColor(ContextCompat.getColor(mContext,R.color.text_666666));
            }
            if (dto.getDynamicType() == 1) { //文字内容
                mVideoPlayer.setVisibility(View.GONE);
                mGvImage.setVisibility(View.GONE);
            } else if (dto.getDynamicType() == 2) {
                mVideoPlayer.setVisibility(View.GONE);
                mGvImage.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // The url field holds picture addresses joined by ";", so "a.jpg;b.jpg" becomes
                // two grid cells. Copying into an ArrayList gives the grid a modifiable list
                // instead of the fixed-size one from Arrays.asList.
                list.addAll(Arrays.asList(dto.getUrl().split(";")));
                mGvImage.setListener(listener);
                mGvImage.setIsShowAll(false);
                mGvImage.setUrlList(list);
            } else if (dto.getDynamicType() == 3) { //视频
                final RotateInFullscreenController controller = new RotateInFullscreenController(activity);
                // Keeps inline playback muted and unmutes only in full screen. It also mutes again
                // when play state 2 is reported while the player is not full screen.
                mVideoPlayer.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // 11: full screen, 10: normal
                        if (playerState == 11) {
                            mVideoPlayer.setMute(false);
                        } else if (playerState == 10) {
                            mVideoPlayer.setMute(true);
                        }
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        if (playState == 2) {
                            if (!mVideoPlayer.isFullScreen()) {
                                mVideoPlayer.setMute(true);
                            }
                        }
                    }
                });
                mVideoPlayer.setAutoRotate(false);
                try {
                    GlideUtil.loadPicture(dto.getThumbnail(), controller.getThumb());
                    // Reads the video size from markers in the URL: for ".../_w720/_h1280", the
                    // width is the text between "/_w" and the last "/_h" (720), and the height is
                    // everything after "/_h" (1280). If parsing fails, for example because a
                    // marker is missing or the text is not a number, control passes to the catch
                    // branch.
                    int width = Integer.parseInt(dto.getUrl().substring(dto.getUrl().indexOf("/_w") + 3, dto.getUrl().lastIndexOf("/_h")));
                    int height = Integer.parseInt(dto.getUrl().substring(dto.getUrl().indexOf("/_h") + 3));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                    // Portrait video gets a fixed 480 by 700 pixel box. Otherwise the width is -1
                    // (MATCH_PARENT) and the height is the screen width minus 80, scaled by the
                    // aspect ratio. For 1280x720 on a 1080-pixel screen, scale is 0.5625 and
                    // height is (1080 - 80) * 0.5625 = 562.
                    if (height > width) {
                        layoutParams.width = 480;
                        layoutParams.height = 700;
                        mVideoPlayer.setScreenScale(5);
                    } else {
                        mVideoPlayer.setScreenScale(0);
                        DisplayMetrics metric = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                        float scale = height / (float) width;
                        layoutParams.width = -1;
                        layoutParams.height = (int) ((metric.widthPixels - 80) * scale);
                    }
                    mVideoPlayer.setLayoutParams(layoutParams);
                } catch (Exception exception) {
                    // Fallback path: loads the thumbnail as a bitmap and sizes the player from the
                    // bitmap's dimensions, using the same portrait/landscape rule. The target is
                    // stored so the next build can clear it.
                    mThumbTarget = Glide.with(activity).asBitmap().load(dto.getThumbnail()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            controller.getThumb().setImageBitmap(bitmap);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                            if (bitmap.getHeight() > bitmap.getWidth()) {
                                layoutParams.width = 480;
                                layoutParams.height = 700;
                                mVideoPlayer.setScreenScale(5);
                            } else {
                                mVideoPlayer.setScreenScale(0);
                                DisplayMetrics metric = new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                                float scale = bitmap.getHeight() / (float) bitmap.getWidth();
                                layoutParams.width = -1;
                                layoutParams.height = (int) ((metric.widthPixels - 80) * scale);
                            }
                            mVideoPlayer.setLayoutParams(layoutParams);
                        }
                    });
                }
                // The URL and controller are set right away on either path. In the fallback, the
                // player's size may still change later, when the bitmap arrives.
                mVideoPlayer.setUrl(dto.getUrl(), null);
                controller.setTitle(dto.getNickname());
                mVideoPlayer.setVideoController(controller);
                mVideoPlayer.setVisibility(View.VISIBLE);
                mGvImage.setVisibility(View.GONE);
            }
        }
    }

    public void setOnClickLongListener(onClickLongListener mOnClickLongListener) {
        this.mOnClickLongListener = mOnClickLongListener;
    }

    /**
     * Callbacks carry only the layout position: onDelete comes from a long press on the row and
     * onDiggClick from a tap on the like area.
     */
    public interface onClickLongListener {
        void onDelete(int position);

        void onDiggClick(int position);
    }
}
